package fr.pcsoft.wdjava.core.utils;

/**
 * Tailles en mémoire.
 */
public final class MemoryUtils {
	private MemoryUtils() {
	}

	/** La taille en octets des caractères de la chaîne (2 par caractère). */
	public static int getSize(final String s) {
		return s != null ? s.length() * 2 : 0;
	}
}
