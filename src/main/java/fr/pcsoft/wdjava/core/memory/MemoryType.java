package fr.pcsoft.wdjava.core.memory;

/**
 * Où se trouvent les données d'un objet.
 */
public enum MemoryType {
	MEMORY
}
