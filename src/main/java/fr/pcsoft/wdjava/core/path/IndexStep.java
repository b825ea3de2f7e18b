/*
 * Path step that returns the parent's child at a fixed integer index; reset keeps the index.
 */
package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.WDObjet;

final class IndexStep implements PathStep {

	private int index;

	IndexStep(int pIndex) {
		index = pIndex;
	}
	
	@Override
	public WDObjet resolve(WDObjet pParent) {
		return pParent.get(index);
	}

	@Override
	public void reset() {}
}
