package fr.pcsoft.wdjava.core.path;

/**
 * La liaison d'un parcours à ses chemins de propriétés.
 */
public interface PathBinding {
}
