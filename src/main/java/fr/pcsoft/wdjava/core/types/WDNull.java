/*
 * The one shared Null value, reached only through getInstance because the constructor is private;
 * it reports itself as not allocated.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * La valeur Null.
 */
public final class WDNull extends WDObjet {
	private static final WDNull instance = new WDNull();

	private WDNull() {
	}

	public static WDNull getInstance() {
		return instance;
	}

	@Override
	public boolean isAlloue() {
		return false;
	}
}
