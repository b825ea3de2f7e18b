/*
 * Wraps a 32-bit int, exposed as a BigDecimal, decimal text and a JSON number; text is parsed back
 * through toBigDecimal.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/**
 * Entier sur 4 octets.
 */
public class WDEntier4 extends WDObjet {
	private int value;

	public WDEntier4(final int value) {
		this.value = value;
	}

	public WDEntier4(final long value) {
		// The cast keeps only the low 32 bits, so a long above Integer.MAX_VALUE wraps around.
		this((int) value);
	}

	@Override
	public BigDecimal getBigDecimal() {
		return BigDecimal.valueOf(value);
	}

	@Override
	public String getString() {
		return Integer.toString(value);
	}

	@Override
	public Object getJSONValue() {
		return value;
	}

	@Override
	public void setValeur(final String v) {
		// intValue drops any fraction, so "7.8" stores 7.
		value = toBigDecimal(v).intValue();
	}
}
