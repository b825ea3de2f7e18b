/*
 * Creates string values: newChaine wraps the given text in a new WDChaine.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Création des valeurs.
 */
public final class Allocator {
	private Allocator() {
	}

	public static WDChaine newChaine(final String value) {
		return new WDChaine(value);
	}
}
