package fr.pcsoft.wdjava.core.resources.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Textes des messages du moteur.
 * <p>
 * Un message est son propre texte ; les paramètres y remplacent %1, %2, …
 * </p>
 */
public final class Messages {
	private static final Pattern PARAM = Pattern.compile("%(\\d+)");

	private Messages() {
	}

	public static String get(final String message) {
		return message != null ? message : "";
	}

	public static String format(final String message, final String... params) {
		final Matcher m = PARAM.matcher(get(message));
		final StringBuffer sb = new StringBuffer();
		while (m.find()) {
			final int i = Integer.parseInt(m.group(1));
			final String value = i >= 1 && i <= params.length ? params[i - 1] : m.group();
			m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : ""));
		}
		return m.appendTail(sb).toString();
	}
}
