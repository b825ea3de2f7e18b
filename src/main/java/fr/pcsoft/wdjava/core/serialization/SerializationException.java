/*
 * Signals a serialization or deserialization failure, carrying a message and an optional detail,
 * both passed on to WdException.
 */
package fr.pcsoft.wdjava.core.serialization;

import fr.pcsoft.wdjava.core.exception.WdException;

/**
 * Erreur de sérialisation ou de désérialisation.
 */
@SuppressWarnings("serial")
public class SerializationException extends WdException {
	public SerializationException(final String message) {
		super(message);
	}

	public SerializationException(final String message, final String detail) {
		super(message, detail);
	}
}
