/*
 * Path step that passes its stored name to the parent's getElement; reset clears the name.
 */
package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.WDObjet;

final class NamedStep implements PathStep {
	
	private String name;

	NamedStep(String pName) {
		name = pName;
	}
	
	@Override
	public WDObjet resolve(WDObjet pParent) {
		return pParent.getElement(name);
	}

	@Override
	public void reset() {
		name=null;		
	}
}
