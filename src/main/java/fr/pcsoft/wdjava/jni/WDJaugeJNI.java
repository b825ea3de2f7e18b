package fr.pcsoft.wdjava.jni;

/**
 * Jauge de progression passée aux traitements natifs longs (réindexation, sauvegarde, copie).
 */
public interface WDJaugeJNI {
}
