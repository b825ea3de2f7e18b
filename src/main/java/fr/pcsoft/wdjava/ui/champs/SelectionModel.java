package fr.pcsoft.wdjava.ui.champs;

import java.util.TreeSet;

/**
 * The selected rows of a list control, and its selection mode (1: several rows; 99: none, the list raises no
 * selection event).
 */
public class SelectionModel
{
	private final TreeSet<Integer> m_selection = new TreeSet<Integer>();
	private int m_nMode = 0;

	public int getSelectionMode()
	{
		return m_nMode;
	}

	public void setSelectionMode(int nMode)
	{
		m_nMode = nMode;
	}

	public boolean isMultiSelection()
	{
		return m_nMode == 1;
	}

	public void setSelectionInterval(int nDebut, int nFin)
	{
		m_selection.clear();
		for (int i = nDebut; i <= nFin; i++)
		{
			m_selection.add(i);
		}
	}

	public void removeSelectionInterval(int nDebut, int nFin)
	{
		m_selection.subSet(nDebut, true, nFin, true).clear();
	}

	public void clearSelection()
	{
		m_selection.clear();
	}

	public boolean isSelected(int nIndice)
	{
		return m_selection.contains(nIndice);
	}

	/**
	 * The first selected row, -1 when none is.
	 */
	public int getSelectedIndex()
	{
		return m_selection.isEmpty() ? -1 : m_selection.first();
	}
}
