package fr.pcsoft.wdjava.database.hf.cache;

import fr.pcsoft.wdjava.database.hf.WDHF;

/**
 * Rubrique d'un fichier HF avec son handle auprès du moteur (-1 tant qu'elle n'y est pas déclarée).
 */
public class HFField {
  private final String name;
  private final int type;
  private final int index;
  private long handle = -1;

  public HFField(final String name, final int type, final int index) {
    this.name = name;
    this.type = type;
    this.index = index;
  }

  public int getType() {
    return type;
  }

  public int getIndex() {
    return index;
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Déclare (à nouveau) la rubrique auprès du moteur et garde le handle obtenu.
   */
  public void redeclare(final WDHF hf, final long fileHandle) {
    handle = hf.getHandle(name);
  }

  /**
   * @return le handle de la rubrique, déclarée au besoin.
   */
  public long resolveHandle(final WDHF hf, final long fileHandle) {
    if(handle == -1) {
      redeclare(hf, fileHandle);
    }
    return handle;
  }
}
