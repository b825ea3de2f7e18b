package fr.pcsoft.wdjava.core.exception;

/**
 * Classe d'exceptions ne "contenant" qu'un message.
 *
 */
@SuppressWarnings("serial")
public class SimpleException extends WdException {
	public SimpleException(final String message) {
		super(message);
	}
}
