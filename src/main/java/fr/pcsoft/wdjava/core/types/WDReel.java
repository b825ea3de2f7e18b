/*
 * A double-precision real whose BigDecimal and text forms go through BigDecimal.valueOf, which
 * reads the double's shortest decimal text.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/**
 * Réel double précision.
 */
public class WDReel extends WDObjet {
	private double value;

	public WDReel(final double value) {
		this.value = value;
	}

	@Override
	public BigDecimal getBigDecimal() {
		return BigDecimal.valueOf(value);
	}

	@Override
	public double getDouble() {
		return value;
	}

	@Override
	public String getString() {
		// Zero is handled apart, so 0.0 and -0.0 both print "0". Otherwise 2.50 prints "2.5", and
		// 1e20 prints its digits with no exponent.
		return value == 0 ? "0" : BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	@Override
	public Object getJSONValue() {
		return value;
	}

	@Override
	public void setValeur(final String v) {
		value = toBigDecimal(v).doubleValue();
	}
}
