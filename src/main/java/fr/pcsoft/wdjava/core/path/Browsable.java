/*
 * Declares the operations of a browsable source typed by its target T: item count and access by
 * index, resolving a PathTarget, lifecycle calls, and binding and readiness state.
 */
package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.WdException;

public interface Browsable<T> {
	
	int getCount();
	WDObjet resolve(PathTarget p);
	Object getItem(int pIndex);
	void validate() throws WdException;
	void setName(String s);
	void reset();
	void setIndex(int pIndex);
	void setPath(String s);
	boolean isEmpty();
	void open();
	void close();
	void refresh(); 
	void load();
	PathBinding getBinding();
	String getLabel();
	T getTarget();
	int getDepth();
	boolean isReady();
	boolean isBound();
}
