/*
 * The contract shared by the engine's collections: counting and reading elements, element typing
 * and creation, adding, inserting and filling, searching, reordering, deleting, and building a
 * traversal.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDCollectionProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Une collection de valeurs (tableau, liste, …), éléments indicés à partir de 0
 * pour {@link #getElementAt(long)}.
 */
public interface IWDCollection {
	long getCount();

	WDObjet getElementAt(long index);

	WDObjet getElementByName(String name, boolean create);

	WDEntier4 getOccurrence();

	boolean isTyped();

	Class getElementClass();

	int getTypeCode();

	WDObjet createElement();

	int add(WDObjet value, int position);

	int addValues(WDObjet... values);

	int insert(int index, WDObjet[] values);

	void insertValue(WDObjet value, WDObjet position, int mode);

	void fill(WDObjet value, WDObjet... values);

	int find(WDObjet value);

	/**
	 * Takes a start and end bound, a procedure and values to look for, and returns an int result.
	 */
	int search(WDCollectionProcedure procedure, int start, int end, WDObjet[] values);

	void swap(int first, int second);

	void sort(int options, WDCollectionProcedure procedure);

	void reverse();

	void delete(WDObjet value);

	void deleteRange(int start, int count);

	void deleteAll();

	void reset();

	/**
	 * Builds the traversal from the loop variable, the lower and upper bounds, the step, the
	 * direction and whether an index is given.
	 */
	IWDParcours createParcours(WDObjet variable, WDObjet lowerBound, WDObjet upperBound, WDObjet step, boolean direction, boolean withIndex);
}
