package fr.pcsoft.wdjava.core.utils;

/**
 * Langues : du code ISO 639 à l'identifiant numérique de langue
 * (identifiant primaire de langue des systèmes : anglais 9, français 12, …).
 */
public final class LanguageUtils {
	private static final String[] CODES = { "de", "en", "es", "fr", "it", "pt" };
	private static final int[] IDS = { 7, 9, 10, 12, 16, 22 };

	private LanguageUtils() {
	}

	/** L'identifiant de la langue, 0 si elle est inconnue. */
	public static int getLanguageId(final String language) {
		for (int i = 0; i < CODES.length; i++)
			if (language != null && language.toLowerCase().startsWith(CODES[i]))
				return IDS[i];
		return 0;
	}
}
