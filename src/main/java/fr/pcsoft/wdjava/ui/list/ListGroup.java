package fr.pcsoft.wdjava.ui.list;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A browsing order of a list's source.
 */
public interface ListGroup
{
	/**
	 * The values of the source's current record, <code>null</code> outside its records.
	 */
	WDObjet[] getCurrentRecord();
}
