package fr.pcsoft.wdjava.core;

/**
 * Variable pas encore allouée : valeur d'attente des variables globales
 * jusqu'à leur initialisation.
 */
public final class WDVarNonAllouee extends WDObjet {
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {
	}

	@Override
	public boolean isAlloue() {
		return false;
	}
}
