/*
 * A decimal number kept as a BigDecimal at a fixed scale. Every assignment rounds half up to that
 * scale, and the text form drops trailing zeros.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numérique décimal : un nombre de chiffres entiers et de décimales.
 */
public class WDNumerique extends WDObjet {
	private final int decimals;
	private BigDecimal value;

	public WDNumerique(final int integerDigits, final int decimals) {
		this.decimals = decimals;
		// Starts at zero already at the chosen scale, for example 0.00 for 2 decimals.
		value = BigDecimal.ZERO.setScale(decimals);
	}

	@Override
	public BigDecimal getBigDecimal() {
		return value;
	}

	@Override
	public String getString() {
		// Zero is tested apart and gives "0"; otherwise, with 2 decimals, 12.50 prints "12.5".
		return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
	}

	@Override
	public Object getJSONValue() {
		return value;
	}

	@Override
	public void setValeur(final WDObjet v) {
		// With 2 decimals, 1.005 becomes 1.01 under HALF_UP.
		value = v.getBigDecimal().setScale(decimals, RoundingMode.HALF_UP);
	}

	@Override
	public void setValeur(final String v) {
		value = toBigDecimal(v).setScale(decimals, RoundingMode.HALF_UP);
	}
}
