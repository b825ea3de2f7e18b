/*
 * Port of a service: its name, its binding and its endpoint address. WDClientWS uses the location
 * unless its adresse property is set.
 */
package fr.pcsoft.wdjava.ws.soap;

/**
 * Port d'un service : son binding et l'adresse de son point d'accès.
 */
public class Parameter
{
	private final String	name;
	private ItemList		itemList	= null;
	private WsBinding		binding		= null;
	private String			location	= null;

	public Parameter(String s_Name)
	{
		name = s_Name;
	}

	public final String getName()
	{
		return name;
	}

	final void setItemList(ItemList il_List)
	{
		itemList = il_List;
	}

	public final void setBinding(WsBinding b_Binding)
	{
		binding = b_Binding;
	}

	public final WsBinding getBinding()
	{
		return binding;
	}

	public final void setAddress(String s_Address)
	{
		location = s_Address;
	}

	public final String getLocation()
	{
		return location;
	}

	/**
	 * Keeps the name and location, and drops the links.
	 */
	public void release()
	{
		itemList = null;
		binding = null;
	}
}
