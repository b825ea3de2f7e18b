package fr.pcsoft.wdjava.jni;

/**
 * Erreur d'un appel natif : la bibliothèque native est absente ou l'appel a échoué.
 */
public class WDJNIException extends Exception {
  private static final long serialVersionUID = 1L;

  public WDJNIException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
