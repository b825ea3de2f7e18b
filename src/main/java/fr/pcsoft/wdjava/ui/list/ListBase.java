package fr.pcsoft.wdjava.ui.list;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.WdException;
import fr.pcsoft.wdjava.core.memory.MemoryType;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;
import fr.pcsoft.wdjava.thread.UiThreadDispatcher;
import fr.pcsoft.wdjava.ui.champs.ListControl;

import java.util.ArrayList;

/**
 * Base of the browsing of a list control bound to a data source: the rows are the source's records, read in the
 * order of its group from its first one, and handed to the control on the UI thread.
 */
public abstract class ListBase
{
	protected final ListControl control;
	/**
	 * Rows kept beyond the visible ones.
	 */
	protected int rowMargin = 0;
	protected int position = 0;
	/**
	 * The binding's parameters: the source's name, and its group's name ("" for its default group).
	 */
	protected String[] queryParams = { "", "" };
	protected ListSource entry = null;
	protected ListGroup group = null;
	protected WDObjet key = null;
	/**
	 * Records read, not yet handed to the control.
	 */
	private final ArrayList<WDObjet[]> rowsRead = new ArrayList<WDObjet[]>();

	public ListBase(ListControl control)
	{
		this.control = control;
	}

	/**
	 * Binds the list to a source, browsed by its default group.
	 */
	public void bind(ListSource source)
	{
		entry = source;
		group = source.getDefaultGroup();
	}

	protected abstract void onScrollStart();

	protected abstract void onScrollEnd();

	protected abstract void onUpdateStart();

	protected abstract void onUpdateEnd();

	protected abstract boolean isAtEnd();

	public abstract int getFirstVisibleIndex();

	public abstract int getVisibleCapacity();

	public abstract int getItemIndex(boolean allowAsc);

	public abstract void setFirstVisibleIndex(int index, boolean ascending);

	public abstract void executeAction(String nomProc);

	public abstract void onItemChanged(int index);

	public abstract void scrollTo(int index);

	public abstract void resetCache();

	public abstract int moveToPosition(boolean bBesoinSelVisible, boolean bMAJ);

	public abstract Object getItem(int index);

	public abstract int lookupRow(GroupDescriptor gpd, String masque, int nLimiteIndex, int nOkMsg);

	public abstract void onItemUpdated(int index, boolean forward, boolean allowAsc);

	protected abstract void waitForLoad(boolean bBesoinPlage, boolean bBesoinSel);

	public abstract boolean acceptsObject(WDObjet object);

	public abstract void onRangeChanged(int firstVisible, int capacity);

	public abstract void onLoaded();

	public abstract boolean isAsync();

	public abstract MemoryType getMemoryType();

	public abstract void onDispose();

	public abstract void processPending();

	public void shrinkSelection()
	{
	}

	/**
	 * @return false when the list has no source to run an action on.
	 */
	public boolean prepareAction(String nomProc)
	{
		return hasData();
	}

	/**
	 * Runs an action on the list's source.
	 * 
	 * @return false when the list has no source.
	 */
	public boolean tryAction(String nomProc) throws WdException
	{
		if (!hasData())
		{
			return false;
		}
		executeAction(nomProc);
		return true;
	}

	public void release()
	{
		onDispose();
		entry = null;
		group = null;
		synchronized (rowsRead)
		{
			rowsRead.clear();
		}
	}

	public int getPageRowCount(boolean bAvecMarge)
	{
		return control.getMaxVisibleRowCount() + (bAvecMarge ? rowMargin : 0);
	}

	public int getRowCount()
	{
		return control.getModelItemCount();
	}

	public int getCurrentIndex()
	{
		return control.getSelectionModel().getSelectedIndex();
	}

	public boolean hasData()
	{
		return entry != null && group != null;
	}

	/**
	 * The source keeps the saved positions of its records.
	 */
	public ListSource getRecordCache()
	{
		return entry;
	}

	/**
	 * The rows are the source's records from its first one: a row's key is its rank.
	 */
	public int getRecordKey(int index)
	{
		return index;
	}

	/**
	 * The row of the current record: the selected one.
	 */
	public int findLogicalIndex(boolean bBesoinSelVisible)
	{
		return getCurrentIndex();
	}

	/**
	 * Reads the source's current record as a row.
	 * 
	 * @return the number of rows read: 0 outside the source's records.
	 */
	public int loadNextRows()
	{
		WDObjet[] record = group.getCurrentRecord();
		if (record == null)
		{
			return 0;
		}
		synchronized (rowsRead)
		{
			rowsRead.add(record);
		}
		return 1;
	}

	/**
	 * Hands the rows read to the control, after its last row, on the UI thread.
	 */
	public void addRows(int index, int count)
	{
		UiThreadDispatcher.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				showRowsRead();
			}
		});
	}

	private void showRowsRead()
	{
		ArrayList<WDObjet[]> rows;
		synchronized (rowsRead)
		{
			rows = new ArrayList<WDObjet[]>(rowsRead);
			rowsRead.clear();
		}
		for (WDObjet[] row : rows)
		{
			control.ajouterLigne(row);
		}
	}

	/**
	 * Drops the last rows of the control and puts the source back on the record after the rows kept, for them to be
	 * read again.
	 */
	public void invalidateRows(int count, boolean bTout)
	{
		synchronized (rowsRead)
		{
			rowsRead.clear();
		}
		int kept = bTout ? 0 : Math.max(0, control.getModelItemCount() - count);
		control.supprimerLignes(kept);
		if (hasData())
		{
			entry.seek(group, key, true, 0L);
			if (kept > 0)
			{
				entry.fetch(group, key, true, kept, 0L);
			}
		}
	}
}
