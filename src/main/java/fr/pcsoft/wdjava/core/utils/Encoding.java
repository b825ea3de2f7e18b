package fr.pcsoft.wdjava.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Traitements de chaînes du moteur.
 */
public final class Encoding {
	/** Options de {@link #normalize}. */
	public static final int IGNORE_CASE = 4;
	public static final int IGNORE_ACCENTS = 16;

	private Encoding() {
	}

	public static boolean isEmpty(final String s) {
		return s == null || s.length() == 0;
	}

	/** Remplace toutes les occurrences ; une recherche vide ne remplace rien. */
	public static String replace(final String text, final String search, final String replacement) {
		return isEmpty(search) ? text : text.replace(search, replacement);
	}

	/**
	 * Remplace chaque caractère de from par celui de même rang dans to ;
	 * sans correspondant, il est retiré.
	 */
	public static String replaceChars(final String text, final String from, final String to) {
		final StringBuilder sb = new StringBuilder(text.length());
		for (final char c : text.toCharArray()) {
			final int i = from.indexOf(c);
			if (i < 0)
				sb.append(c);
			else if (i < to.length())
				sb.append(to.charAt(i));
		}
		return sb.toString();
	}

	public static String trim(final String text) {
		return text.trim();
	}

	/** La chaîne pour comparaison, selon les options IGNORE_CASE et IGNORE_ACCENTS. */
	public static String normalize(final String text, final int options, final int reserved) {
		String s = text;
		if ((options & IGNORE_ACCENTS) != 0)
			s = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		if ((options & IGNORE_CASE) != 0)
			s = s.toLowerCase(Locale.ROOT);
		return s;
	}

	/** Les éléments d'une liste séparée par des virgules, sans les vides. */
	public static String[] split(final String list) {
		final ArrayList<String> parts = new ArrayList<String>();
		for (final String part : list.split(","))
			if (!part.trim().isEmpty())
				parts.add(part.trim());
		return parts.toArray(new String[0]);
	}

	/** La clé de contrôle modulo 10 (pondération 3-1 depuis la droite) des chiffres du code. */
	public static String computeCheckDigit(final String code) {
		int sum = 0, weight = 3;
		for (int i = code.length() - 1; i >= 0; i--) {
			final char c = code.charAt(i);
			if (c >= '0' && c <= '9') {
				sum += (c - '0') * weight;
				weight = 4 - weight;
			}
		}
		return String.valueOf((10 - sum % 10) % 10);
	}

	public static byte[] decodeBase64(final String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	/** Une chaîne d'octets (un caractère par octet) lue comme de l'UTF-8. */
	public static String decodeUtf8(final String bytes) {
		return new String(bytes.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}
}
