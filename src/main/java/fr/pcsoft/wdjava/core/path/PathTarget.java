/*
 * Contract for a path-addressed target that applies or stores values, can be enabled, matches path
 * prefixes and clears itself.
 */
package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.types.WDChaine;

public interface PathTarget {
	/**
	 * Shared "###" string that targets may return instead of a real value.
	 */
	WDChaine PLACEHOLDER = Allocator.newChaine("###");

	void apply(WDObjet pValue);
	void setEnabled(boolean pEnabled);
	boolean isEnabled();
	boolean matches(String pPath);
	String getPath();
	void store(WDObjet pValue);
	WDObjet getValue();
	void clear();
}
