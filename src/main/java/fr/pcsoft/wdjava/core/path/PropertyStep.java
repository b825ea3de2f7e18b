package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Path step that returns the parent's value for a fixed EWDPropriete; reset clears the property.
 */
class PropertyStep implements PathStep {

	private EWDPropriete property;

	PropertyStep(EWDPropriete pProperty) {
		property = pProperty;
	}
	
	@Override
	public WDObjet resolve(WDObjet pParent) {
		return pParent.getProp(property);
	}

	@Override
	public void reset() {
		property=null;
	}
}
