package fr.pcsoft.wdjava.database.hf.cache;

/**
 * Erreur signalée par le moteur HF.
 */
public class HFException extends Exception {
  private static final long serialVersionUID = 1L;

  public HFException(final String message) {
    super(message);
  }
}
