package fr.pcsoft.wdjava.core.exception;

/**
 * <p>
 * Classe d'<b>exceptions</b> liées à la gestion d'exceptions générales,
 * porteuse d'un code ({@link #getCode()}).
 * </p>
 * 
 *
 */
@SuppressWarnings("serial")
public class CodedException extends WdException {
	private int code = 0;

	/**
	 * Constructeur par défaut, sans message.
	 */
	public CodedException() {
		this("");
	}

	/**
	 * Constructeur.
	 * @param detail le complément d'information de cette exception.
	 */
	public CodedException(final String detail) {
		super(detail);
	}

	/**
	 * Constructeur.
	 * @param detail le complément d'information de cette exception.
	 * @param code le code utilisé pour créer
	 */
	public CodedException(final String detail, final int code) {
		super(detail);
		this.code = code;
	}

	public CodedException(final String message, final String detail) {
		super(message, detail);
	}
	
	/**
	 * Le code de l'erreur.
	 * 
	 * @return le code utilisé initialement pour déclencher
	 *         l'exception.
	 */
	@Override
	public int getCode() {
		return code;
	}
	
}
