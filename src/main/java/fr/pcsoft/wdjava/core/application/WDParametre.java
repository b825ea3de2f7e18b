package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Passage de paramètres.
 */
public final class WDParametre {
	private WDParametre() {
	}

	/**
	 * Paramètres d'un traitement non bloquant : il s'exécute plus tard, chaque
	 * paramètre est donc remplacé par une copie de sa valeur actuelle.
	 */
	public static void traiterParametreTraitementNonBloquant(final WDObjet[] params) {
		for (int i = 0; i < params.length; i++)
			if (params[i] != null)
				params[i] = params[i].getClone();
	}
}
