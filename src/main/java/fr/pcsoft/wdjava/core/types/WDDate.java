/*
 * A date-only WDDateHeure: it keeps the first eight digits of assigned text and shows only the
 * year, month and day.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * Date ; en chaîne "AAAAMMJJ".
 */
public class WDDate extends WDDateHeure {
	/** Aujourd'hui. */
	public WDDate() {
		super();
		// Clears the time of day that the parent constructor took from the current clock.
		hour = minute = second = millis = 0;
	}

	public WDDate(final String value) {
		super(value);
	}

	@Override
	public void setValeur(final String value) {
		super.setValeur(value != null && value.length() > 8 ? value.substring(0, 8) : value);
	}

	@Override
	public String getString() {
		return super.getString().substring(0, 8);
	}

	@Override
	public WDDate getClone() {
		return (WDDate) super.getClone();
	}
}
