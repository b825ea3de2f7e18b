package fr.pcsoft.wdjava.ui.list;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A data source that a list browses (a data file or a query): seek and fetch move its current record, along one of
 * its groups (browsing orders).
 */
public interface ListSource
{
	boolean isRequete();

	/**
	 * The group that the source is browsed by when the list names none.
	 */
	ListGroup getDefaultGroup();

	/**
	 * Puts the source on the first record of the group that matches the key (the group's first record for a null key).
	 */
	void seek(ListGroup group, WDObjet key, boolean bGeneric, long lOptions);

	/**
	 * Moves the source on by lCount records of the group, forward or backward.
	 */
	void fetch(ListGroup group, WDObjet key, boolean bForward, long lCount, long lOptions);

	/**
	 * The source is past its last record.
	 */
	boolean isEndOfData();

	/**
	 * Saves the position of the group's current record.
	 * 
	 * @return the key of the saved position.
	 */
	int save(ListGroup group, int nMode);

	/**
	 * Reaches the position saved under a key.
	 * 
	 * @return false when that record no longer is in the source.
	 */
	boolean access(int nKey, int nMode);
}
