/*
 * Keeps a time of day inside a WDDateHeure fixed on 19700101. The time text is appended to that
 * date when set, and the first eight characters are cut off when read.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Heure ; en chaîne "HHMMSSmmm".
 */
public class WDHeure extends WDObjet {
	private final WDDateHeure time = new WDDateHeure("19700101");

	/** Maintenant. */
	public WDHeure() {
		// substring(8) drops the current date's eight date characters and keeps only the time.
		setValeur(new WDDateHeure().getString().substring(8));
	}

	public WDHeure(final String value) {
		setValeur(value);
	}

	@Override
	public void setValeur(final String value) {
		// A null value becomes "", leaving only the date prefix.
		time.setValeur("19700101" + (value != null ? value.trim() : ""));
	}

	@Override
	public String getString() {
		return time.getString().substring(8);
	}

	@Override
	public WDHeure getClone() {
		return new WDHeure(getString());
	}
}
