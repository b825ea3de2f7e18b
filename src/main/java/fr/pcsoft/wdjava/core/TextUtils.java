package fr.pcsoft.wdjava.core;

import android.util.Base64;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.utils.Encoding;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Conversions entre textes et valeurs.
 * <p>
 * Les dates du moteur s'écrivent "AAAAMMJJ", les heures "HHMMSSmmm" ; les
 * formats XML sont ceux des schémas ("2024-01-31", "13:05:00", "2024-01-31T13:05:00").
 * </p>
 */
public final class TextUtils {
	private static final Pattern XML_DATE_TIME = Pattern
			.compile("(?:(-?\\d{4,})-(\\d\\d)-(\\d\\d))?T?(?:(\\d\\d):(\\d\\d)(?::(\\d\\d)(?:\\.(\\d{1,3})\\d*)?)?)?(?:Z|[+-]\\d\\d:\\d\\d)?");

	private TextUtils() {
	}

	public static String intToString(final int value) {
		return Integer.toString(value);
	}

	/** L'entier écrit dans le texte, 0 s'il n'y en a pas. */
	public static int toInt(final String s) {
		return (int) toLong(s);
	}

	public static long toLong(final String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (final NumberFormatException e) {
			return (long) toDouble(s);
		}
	}

	public static double toDouble(final String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (final NumberFormatException e) {
			return 0;
		}
	}

	/** "true" ou "1" (booléen XML). */
	public static boolean parseBoolean(final String s) {
		final String v = s.trim();
		return v.equalsIgnoreCase("true") || v.equals("1");
	}

	/** L'indice affiché (à partir de 1) d'un indice Java (à partir de 0). */
	public static int toDisplayIndex(final int index) {
		return index + 1;
	}

	/** Le libellé d'un type : sans table des libellés, son code. */
	public static String getTypeLabel(final int typeCode) {
		return Integer.toString(typeCode);
	}

	/** Le texte dans l'encodage donné, un caractère par octet ; sans encodage, tel quel. */
	public static String encode(final String text, final String encoding) {
		if (Encoding.isEmpty(encoding))
			return text;
		try {
			return new String(text.getBytes(encoding), StandardCharsets.ISO_8859_1);
		} catch (final UnsupportedEncodingException e) {
			return text;
		}
	}

	/**
	 * Un nom utilisable comme nom de fichier : les caractères autres que lettres,
	 * chiffres, '_', '-', '.' et ceux de allowed deviennent '_'.
	 */
	public static String normalizeName(final String name, final String allowed) {
		final StringBuilder sb = new StringBuilder(name.length());
		for (final char c : name.toCharArray())
			sb.append(Character.isLetterOrDigit(c) || "_-.".indexOf(c) >= 0 || allowed != null && allowed.indexOf(c) >= 0 ? c : '_');
		return sb.toString();
	}

	/** Un texte Base64 sans ses blancs. */
	public static String prepareForDecoding(final String s) {
		return s.replaceAll("\\s", "");
	}

	/** Décode un texte Base64 chiffré par ou exclusif avec la clé ; un caractère par octet. */
	public static String decodeXorBase64(final String text, final String key) {
		final byte[] data = Base64.decode(text, Base64.DEFAULT);
		final byte[] k = key.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; k.length > 0 && i < data.length; i++)
			data[i] ^= k[i % k.length];
		return new String(data, StandardCharsets.ISO_8859_1);
	}

	public static String fromJavaDate(final Date date) {
		return fromJavaDateTime(date).substring(0, 8);
	}

	public static String fromJavaTime(final Date date) {
		return fromJavaDateTime(date).substring(8);
	}

	public static String fromJavaDateTime(final Date date) {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(date);
	}

	public static WDDate toWDDate(final WDObjet value, final boolean b1, final boolean b2) {
		return new WDDate(value.getString());
	}

	public static WDDateHeure toWDDateHeure(final WDObjet value, final boolean b1, final boolean b2) {
		return new WDDateHeure(value.getString());
	}

	/** L'heure d'une valeur ; d'une date-heure, sa partie heure. */
	public static WDHeure toWDHeure(final WDObjet value, final boolean b) {
		final String s = value.getString();
		return new WDHeure(value instanceof WDDateHeure ? s.substring(8) : s);
	}

	public static WDDuree toDuree(final WDObjet value) {
		if (value instanceof WDDuree)
			return (WDDuree) value;
		final WDDuree duree = new WDDuree(0, 0, 0, 0, 0, 1);
		duree.setValeur(value.getString());
		return duree;
	}

	/** La durée au format donné ; sans format connu, telle quelle. */
	public static WDDuree toDuree(final WDDuree duree, final String format) {
		return duree;
	}

	/** Lit une date XML ("2024-01-31"), sinon rend defaut. */
	public static WDDate parseDate(final String s, final WDDate defaut) {
		final Matcher m = XML_DATE_TIME.matcher(s.trim());
		return m.matches() && m.group(1) != null ? new WDDate(m.group(1) + m.group(2) + m.group(3)) : defaut;
	}

	/** Lit une heure XML ("13:05:00.250"), sinon rend defaut. */
	public static WDHeure parseTime(final String s, final WDHeure defaut) {
		final Matcher m = XML_DATE_TIME.matcher(s.trim());
		return m.matches() && m.group(4) != null ? new WDHeure(timeDigits(m)) : defaut;
	}

	/** Lit une date-heure XML ("2024-01-31T13:05:00"), sinon rend defaut. */
	public static WDDateHeure parseDateTime(final String s, final WDDateHeure defaut) {
		final Matcher m = XML_DATE_TIME.matcher(s.trim());
		return m.matches() && m.group(1) != null ? new WDDateHeure(m.group(1) + m.group(2) + m.group(3) + (m.group(4) != null ? timeDigits(m) : "")) : defaut;
	}

	private static String timeDigits(final Matcher m) {
		final String ms = m.group(7) != null ? (m.group(7) + "00").substring(0, 3) : "000";
		return m.group(4) + m.group(5) + (m.group(6) != null ? m.group(6) : "00") + ms;
	}

	public static String formatDate(final WDDate date) {
		final String s = date.getString();
		return s.substring(0, 4) + '-' + s.substring(4, 6) + '-' + s.substring(6, 8);
	}

	public static String formatTime(final WDHeure time) {
		final String s = time.getString();
		return s.substring(0, 2) + ':' + s.substring(2, 4) + ':' + s.substring(4, 6) + (s.endsWith("000") ? "" : '.' + s.substring(6));
	}

	public static String formatDateTime(final WDDateHeure dateTime) {
		final String s = dateTime.getString();
		return formatDate(new WDDate(s)) + 'T' + formatTime(new WDHeure(s.substring(8)));
	}

	/** Les valeurs SQL : date "AAAA-MM-JJ", heure "HH:MM:SS[.mmm]", date-heure "AAAA-MM-JJ HH:MM:SS[.mmm]". */
	public static String toDateValue(final String value) {
		return formatDate(new WDDate(value));
	}

	public static String toTimeValue(final String value) {
		return formatTime(new WDHeure(value));
	}

	public static String toDateTimeValue(final String value) {
		return formatDateTime(new WDDateHeure(value)).replace('T', ' ');
	}
}
