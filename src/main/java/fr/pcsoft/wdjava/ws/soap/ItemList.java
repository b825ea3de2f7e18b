/*
 * An ordered list of parameters, each created through createItem with a back-reference to this
 * list, plus an ordered flag set from within the package.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class ItemList
	extends WsComponent
{
	private	LinkedList<Parameter>	items	= null;

	private boolean					ordered	= false;

	public ItemList(QualifiedName qn_Name)
	{
		super(qn_Name);
	}

	private final void addItem(Parameter p_Item)
	{
		if (items == null) items = new LinkedList<Parameter>();
		items.add(p_Item);
	}

	public final Parameter getItem(int iIndex)
	{
		Parameter item = null;
		// Negative or out-of-range indexes give null instead of throwing; with three items, index
		// 3 returns null.
		if (items != null && iIndex >= 0 && iIndex < items.size())
			item = items.get(iIndex);
		return item;
	}

	final Parameter createItem(String s_Name)
	{
		Parameter port = new Parameter(s_Name);
		port.setItemList(this);
		addItem(port);
		return port;
	}

	final void setOrdered(boolean b_Ordered)
	{
		ordered = b_Ordered;
	}

	@Override
	public void release()
	{
		super.release();
		if (items != null)
		{
			for (Parameter item : items)
				item.release();
			items.clear();
			items = null;
		}
	}

	public final boolean isOrdered()
	{
		return ordered;
	}

	public Iterator<Parameter> iterateItems()
	{
		// Gives null when empty, whereas getItemCount reports 0, so check the count or check for
		// null before iterating.
		if (items != null) return items.iterator();
		return null;
	}

	public final int getItemCount()
	{
		if (items != null) return items.size();
		return 0;
	}
}
