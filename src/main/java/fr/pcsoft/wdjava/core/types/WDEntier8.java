/*
 * Wraps a 64-bit long, exposed as a BigDecimal, decimal text and a JSON number; text is parsed
 * back through toBigDecimal.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDObjet {
	private long value;

	public WDEntier8(final long value) {
		this.value = value;
	}

	@Override
	public BigDecimal getBigDecimal() {
		return BigDecimal.valueOf(value);
	}

	@Override
	public String getString() {
		return Long.toString(value);
	}

	@Override
	public Object getJSONValue() {
		return value;
	}

	@Override
	public void setValeur(final String v) {
		// longValue truncates any fraction, so "12.9" stores 12.
		value = toBigDecimal(v).longValue();
	}
}
