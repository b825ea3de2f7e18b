package fr.pcsoft.wdjava.database.hf.cache;

/**
 * Enregistrement échangé avec le moteur HF : valeurs des rubriques et état de la lecture ou de l'écriture.
 */
public class HFRecordBuffer {
  private boolean found = false;
  private boolean outOfRange = false;
  private boolean result = false;
  private Object[] values = null;

  public void setFound(final boolean found) {
    this.found = found;
  }

  public boolean isOutOfRange() {
    return outOfRange;
  }

  public void setOutOfRange(final boolean outOfRange) {
    this.outOfRange = outOfRange;
  }

  public void setResult(final boolean result) {
    this.result = result;
  }

  public Object[] getValues() {
    return values;
  }

  public void setValues(final Object[] values) {
    this.values = values;
  }
}
