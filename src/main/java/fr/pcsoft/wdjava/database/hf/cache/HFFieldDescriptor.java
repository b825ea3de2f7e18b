package fr.pcsoft.wdjava.database.hf.cache;

/**
 * Rubrique décrite par le moteur HF lui-même (voir {@link HFProxy#getDescriptors(long)}).
 */
public class HFFieldDescriptor extends HFField {

  public HFFieldDescriptor(final String name, final int type, final int index) {
    super(name, type, index);
  }
}
