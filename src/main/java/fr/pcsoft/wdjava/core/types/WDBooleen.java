/*
 * A boolean that reads as "1" or "0" as a string and is written to JSON as a real boolean.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Booléen ; en chaîne "1" ou "0".
 */
public class WDBooleen extends WDObjet {
	private boolean value;

	public WDBooleen(final boolean value) {
		this.value = value;
	}

	@Override
	public boolean getBoolean() {
		return value;
	}

	@Override
	public String getString() {
		return value ? "1" : "0";
	}

	@Override
	public Object getJSONValue() {
		return value;
	}

	@Override
	public void setValeur(final String v) {
		// Any nonzero number, or "true" in any letter case, gives true; "0,5" reads as 0.5, so
		// true, and "abc" reads as 0, so false.
		value = toBigDecimal(v).signum() != 0 || v.trim().equalsIgnoreCase("true");
	}
}
