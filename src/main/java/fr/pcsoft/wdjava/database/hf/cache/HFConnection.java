package fr.pcsoft.wdjava.database.hf.cache;

/**
 * Connexion sur laquelle travaille un {@link HFProxy} : ouverte à sa création, fermée puis libérée à sa fermeture.
 */
public class HFConnection {
  private boolean open = false;

  public void open() {
    open = true;
  }

  public void close() {
    open = false;
  }

  public void dispose() {
    open = false;
  }
}
