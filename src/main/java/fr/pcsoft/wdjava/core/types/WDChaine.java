package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Chaîne : un caractère par octet quand elle vient d'octets.
 */
public class WDChaine extends WDObjet {
	private String value;

	public WDChaine() {
		this("");
	}

	public WDChaine(final String value) {
		this.value = value != null ? value : "";
	}

	public WDChaine(final byte[] data) {
		this(data != null ? new String(data, StandardCharsets.ISO_8859_1) : "");
	}

	@Override
	public String getString() {
		return value;
	}

	@Override
	public void setValeur(final String value) {
		this.value = value != null ? value : "";
	}

	/** La taille des données en octets. */
	public int getDataSize() {
		return getDonneeBinaire().length;
	}
}
