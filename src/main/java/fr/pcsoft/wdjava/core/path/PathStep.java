/*
 * One link of a property path: maps a parent to a child.
 */
package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.WDObjet;

interface PathStep {
	WDObjet resolve(WDObjet pParent);

	void reset();
}
