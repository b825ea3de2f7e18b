package fr.pcsoft.wdjava.core;

/**
 * Procédure passée à une collection (tri, recherche).
 */
public interface WDCollectionProcedure extends CallbackTarget {
}
