/*
 * Walks a collection one element per next call, forward or backward, making each element current
 * and copying its value into the loop variable when one is given.
 */
package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * Parcours des éléments d'une collection, du premier au dernier ou en sens
 * inverse ; l'élément courant est copié dans la variable de parcours.
 */
public class WDParcoursCollection implements IWDParcours {
	protected final IWDCollection collection;
	protected WDObjet current = null;
	private final WDObjet variable;
	private final boolean forward;
	private long index;

	public WDParcoursCollection(final IWDCollection collection, final WDObjet variable, final WDObjet lowerBound, final WDObjet upperBound, final boolean direction,
			final boolean withIndex) {
		this.collection = collection;
		this.variable = variable;
		forward = direction;
		// The index starts one step outside the range, so the first next lands on 0 going forward
		// or on count-1 going backward.
		index = forward ? -1 : collection.getCount();
	}

	@Override
	public boolean next() {
		index += forward ? 1 : -1;
		// The count is read again on every step; for example, 3 elements walked backward give
		// indices 2, 1, 0, and then -1 ends the walk.
		if (index < 0 || index >= collection.getCount())
			return false;
		loadCurrent();
		return true;
	}

	protected void loadCurrent() {
		current = collection.getElementAt(index);
		if (variable != null)
			variable.setValeur(current);
	}

	@Override
	public WDObjet getCurrent() {
		return current;
	}
}
