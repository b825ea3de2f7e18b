package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Classe de base définissant une exception.
 * 
 *
 */
public abstract class WdException extends Exception {
	private String errorDetail = null;

	public WdException(final String message) {
		super(message == null ? "" : message);
	}

	public WdException(final String message,
			final String detail) {
		super(message);
		errorDetail = detail;
	}

	/**
	 * La source de l'erreur (dll ou class ou ...).
	 * 
	 * @return une chaine de charactères.
	 */
	public String getSource() {
		return "";
	}

	/**
	 * La valeur de l'erreur.
	 * 
	 * @return une valeur numérique.
	 */
	public double getValue() {
		return 0;
	}

	/**
	 * L'objet contextuel de l'erreur. Peut être <code>null</code>
	 */
	public WDObjet getContextObjet() {
		return null;
	}

	/**
	 * Si l'erreur est récupératoire.
	 * 
	 * @return <code>true</code> si l'erreur peut être récupérée.
	 */
	public boolean isRecoverable() {
		return false;
	}

	/**
	 * Erreur applicative
	 * 
	 * @return le Code utilisé initialement pour déclencher l'exception.
	 */
	public int getCode() {
		return 0;
	}

	/**
	 * Si l'erreur est fatale.
	 * 
	 * @return <code>true</code> si elle est fatale
	 */
	public boolean isFatal() {
		return false;
	}

	/**
	 * La sévérité de l'erreur.
	 * 
	 * @return une valeur numerique (entière) se rapportant à la
	 *         sévérité.
	 */
	public int getSeverity() {
		return 0;
	}

	/**
	 * Le libellé de l'erreur.
	 * 
	 * @return une chaine de caractères.
	 */
	public String getLabel() {
		return "";
	}

	/**
	 * le détail complémentaire de l'erreur.
	 * 
	 * @return une chaine de caractères.
	 */
	public String getErrorDetail() {
		return errorDetail != null ? errorDetail : "";
	}

	/**
	 * L'id de l'erreur.
	 * 
	 * @return une valeur ≥ 0.
	 */
	public long getErrorId() {
		return 0;
	}

}
