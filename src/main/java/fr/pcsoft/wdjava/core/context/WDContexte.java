package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Le contexte d'exécution d'un thread : ses états, l'élément dont le code
 * s'exécute et l'objet auquel il est lié.
 */
public class WDContexte {
	private int states = 0;
	private Champ stateControl = null;
	private ElementUI currentElement = null;
	private Object linkedObject = null;

	/** Le contexte est dans cet état (bits), pour ce contrôle. */
	public boolean hasState(final int state, final Champ control) {
		return (states & state) == state && stateControl == control;
	}

	public Object getLinkedObject() {
		return linkedObject;
	}

	public ElementUI getCurrentElement() {
		return currentElement;
	}
}
