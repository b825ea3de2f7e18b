/*
 * Holds a signed duration as one count of milliseconds. The constructor folds every unit into that
 * count, the getters split its absolute value back into units, and the text and JSON forms give
 * the raw signed count.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Durée, en millisecondes ; en chaîne, le nombre de millisecondes.
 */
public class WDDuree extends WDObjet {
	/**
	 * Milliseconds in one day: 24 × 3600 × 1000.
	 */
	private static final long DAY = 86400000L;
	private long duree;

	/** @param sign 1 ou -1 */
	public WDDuree(final int days, final int hours, final int minutes, final int seconds, final int millis, final int sign) {
		// DAY and the other factors are long, so the sum is computed in long with no int overflow.
		// For example, 1 day 2 h with sign -1 gives -(86400000 + 7200000) = -93600000.
		duree = sign * (days * DAY + hours * 3600000L + minutes * 60000L + seconds * 1000L + millis);
	}

	/** La durée signée, en millisecondes. */
	public long getDuree() {
		return duree;
	}

	public boolean isNegative() {
		return duree < 0;
	}

	public int getDays() {
		return (int) (Math.abs(duree) / DAY);
	}

	public int getHours() {
		// For -93600000, getDays gives 1 and getHours gives 93600000 % 86400000 / 3600000 = 2; the
		// sign is seen only through isNegative.
		return (int) (Math.abs(duree) % DAY / 3600000L);
	}

	public int getMinutes() {
		return (int) (Math.abs(duree) % 3600000L / 60000L);
	}

	public int getSeconds() {
		return (int) (Math.abs(duree) % 60000L / 1000L);
	}

	public int getMilliseconds() {
		return (int) (Math.abs(duree) % 1000L);
	}

	@Override
	public String getString() {
		return Long.toString(duree);
	}

	@Override
	public Object getJSONValue() {
		return duree;
	}

	@Override
	public void setValeur(final String v) {
		duree = toBigDecimal(v).longValue();
	}
}
