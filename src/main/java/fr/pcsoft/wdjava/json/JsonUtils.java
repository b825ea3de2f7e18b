package fr.pcsoft.wdjava.json;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Texte JSON.
 */
public final class JsonUtils {
	private JsonUtils() {
	}

	/** Le texte JSON contenu dans la valeur ; des octets sont lus en UTF-8. */
	public static String getText(final WDObjet value) {
		return value.isMemoBinaire() ? new String(value.getDonneeBinaire(), StandardCharsets.UTF_8) : value.getString();
	}

	/** Le JSON écrit, sans les barres obliques échappées ("\/" redevient "/"). */
	public static String normalize(final String json) {
		return json.replace("\\/", "/");
	}
}
