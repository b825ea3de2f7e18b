package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.Control;
import fr.pcsoft.wdjava.ui.UiElement;

/**
 * Le contexte d'exécution d'un thread : ses états, l'élément dont le code
 * s'exécute et l'objet auquel il est lié.
 */
public class WDContexte {
	private int states = 0;
	private Control stateControl = null;
	private UiElement currentElement = null;
	private Object linkedObject = null;

	/** Le contexte est dans cet état (bits), pour ce contrôle. */
	public boolean hasState(final int state, final Control control) {
		return (states & state) == state && stateControl == control;
	}

	public Object getLinkedObject() {
		return linkedObject;
	}

	public UiElement getCurrentElement() {
		return currentElement;
	}
}
