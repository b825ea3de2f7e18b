/*
 * Exception type that passes its message straight to WdException.
 */
package fr.pcsoft.wdjava.numwords;

import fr.pcsoft.wdjava.core.exception.WdException;

public class TextException extends WdException {
    public TextException(String pMessage) {
        super(pMessage);
    }
}
