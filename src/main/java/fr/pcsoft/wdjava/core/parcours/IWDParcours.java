package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Parcours pas à pas d'une collection.
 */
public interface IWDParcours {
	/** Passe à l'élément suivant ; false à la fin. */
	boolean next();

	WDObjet getCurrent();
}
