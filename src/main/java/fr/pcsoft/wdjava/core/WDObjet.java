package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * Racine de toutes les valeurs.
 * <p>
 * Une valeur se donne sous forme de chaîne ({@link #getString()}) ; les
 * conversions numériques partent de {@link #getBigDecimal()}, les types
 * numériques les redéfinissent.
 * </p>
 */
public abstract class WDObjet implements Cloneable {
	private boolean released = false;

	public String getString() {
		return "";
	}

	public BigDecimal getBigDecimal() {
		return toBigDecimal(getString());
	}

	/** Le nombre écrit dans la chaîne (virgule ou point décimal), 0 s'il n'y en a pas. */
	protected static BigDecimal toBigDecimal(final String s) {
		try {
			return new BigDecimal(s.trim().replace(',', '.'));
		} catch (final NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	public int getInt() {
		return (int) getLong();
	}

	public long getLong() {
		return getBigDecimal().longValue();
	}

	public double getDouble() {
		return getBigDecimal().doubleValue();
	}

	public boolean getBoolean() {
		return getBigDecimal().signum() != 0 || getString().equalsIgnoreCase("true");
	}

	public byte[] getDonneeBinaire() {
		return getString().getBytes(StandardCharsets.ISO_8859_1);
	}

	public boolean isMemoBinaire() {
		return false;
	}

	public String getNomType() {
		return getClass().getSimpleName();
	}

	/** Cette valeur vue comme un T, ou null si elle n'en est pas un. */
	public <T> T checkType(final Class<T> type) {
		return type.isInstance(this) ? type.cast(this) : null;
	}

	/** L'élément d'indice donné (à partir de 1). */
	public WDObjet get(final int index) {
		WDErreurManager.signalError(Messages.format("%1 is not indexed (index %2)", getNomType(), String.valueOf(index)));
		return null;
	}

	public WDObjet getElement(final String name) {
		final WDObjet element = getElement(name, false);
		if (element == null)
			WDErreurManager.signalError(Messages.format("%1 has no member %2", getNomType(), name));
		return element;
	}

	/** Le membre de ce nom, ou null ; une valeur simple n'en a pas. */
	public WDObjet getElement(final String name, final boolean create) {
		return null;
	}

	public WDObjet getProp(final EWDPropriete prop) {
		if (prop == EWDPropriete.PROP_VALEUR)
			return this;
		WDErreurManager.signalError(Messages.format("%1 has no property %2", getNomType(), String.valueOf(prop)));
		return null;
	}

	public void setProp(final EWDPropriete prop, final WDObjet value) {
		if (prop == EWDPropriete.PROP_VALEUR)
			setValeur(value);
		else
			WDErreurManager.signalError(Messages.format("%1 has no property %2", getNomType(), String.valueOf(prop)));
	}

	public void setProp(final EWDPropriete prop, final boolean value) {
		setProp(prop, new WDBooleen(value));
	}

	public void setValeur(final WDObjet value) {
		setValeur(value.getString());
	}

	public void setValeur(final String value) {
		WDErreurManager.signalError(Messages.format("%1 cannot be assigned", getNomType()));
	}

	public void setValeur(final int value) {
		setValeur(String.valueOf(value));
	}

	/** La valeur telle que org.json l'écrit. */
	public Object getJSONValue() {
		return getString();
	}

	public void setJSONValue(final String value) {
		setValeur(value);
	}

	public boolean opEgal(final Object value) {
		final Object a = getJSONValue();
		final Object b = value instanceof WDObjet ? ((WDObjet) value).getJSONValue() : value;
		if (a instanceof Number && b instanceof Number)
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
		return getString().equals(value instanceof WDObjet ? ((WDObjet) value).getString() : String.valueOf(value));
	}

	public boolean isAlloue() {
		return true;
	}

	public boolean isEvaluable() {
		return true;
	}

	public boolean isObjetAPCode() {
		return false;
	}

	public boolean isReleased() {
		return released;
	}

	public void release() {
		released = true;
	}

	public WDObjet getClone() {
		try {
			return (WDObjet) clone();
		} catch (final CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return getString();
	}
}
