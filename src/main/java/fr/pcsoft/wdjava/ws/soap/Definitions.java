/*
 * Holds the parsed components of a WSDL definitions element. Messages, portTypes and bindings are
 * kept in maps keyed by qualified name, and services in a list kept in the order they are added.
 * The String adders qualify the name with the current target namespace, so setTargetNamespace must
 * come before them. The addUnresolved adders take the full name as given. Each component added
 * gets this object as its definitions.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Contenu de l'élément definitions d'une description WSDL (et de ses imports).
 */
public class Definitions
{
	private final WsdlDocument					document;
	private String								targetNamespace	= "";
	private ServiceRegistry						types			= null;
	/**
	 * Package-visible so that WsdlDocument can look components up directly.
	 */
	final Map<QualifiedName, ElementList>		messages		= new HashMap<QualifiedName, ElementList>();
	final Map<QualifiedName, OperationTable>	portTypes		= new HashMap<QualifiedName, OperationTable>();
	final Map<QualifiedName, WsBinding>			bindings		= new HashMap<QualifiedName, WsBinding>();
	final LinkedList<ItemList>					services		= new LinkedList<ItemList>();

	Definitions(WsdlDocument doc_Document)
	{
		document = doc_Document;
	}

	private final <T extends WsComponent> T add(Map<QualifiedName, T> map, T component)
	{
		component.definitions = this;
		// A second component with the same qualified name replaces the first.
		map.put(component.getName(), component);
		return component;
	}

	final QualifiedName qualify(String s_Name)
	{
		return new QualifiedName(targetNamespace, s_Name);
	}

	public final WsdlDocument getDocument()
	{
		return document;
	}

	public final void setTargetNamespace(String s_Namespace)
	{
		// A null namespace is stored as an empty string.
		targetNamespace = s_Namespace != null ? s_Namespace : "";
	}

	public final String getNamespace()
	{
		return targetNamespace;
	}

	public final ServiceRegistry getTypes()
	{
		// The type registry is created on first use and linked back to this object.
		if (types == null)
		{
			types = new ServiceRegistry();
			types.definitions = this;
		}
		return types;
	}

	public final ElementList addMessage(String s_Name)
	{
		return addUnresolvedMessage(qualify(s_Name));
	}

	public final ElementList addUnresolvedMessage(QualifiedName qn_Name)
	{
		return add(messages, new ElementList(qn_Name));
	}

	public final WsBinding addBinding(String s_Name)
	{
		return addUnresolvedBinding(qualify(s_Name));
	}

	public final WsBinding addUnresolvedBinding(QualifiedName qn_Name)
	{
		return add(bindings, new WsBinding(qn_Name));
	}

	public final OperationTable addPortType(String s_Name)
	{
		return addUnresolvedPortType(qualify(s_Name));
	}

	public final OperationTable addUnresolvedPortType(QualifiedName qn_Name)
	{
		return add(portTypes, new OperationTable(qn_Name));
	}

	public final ItemList addService(String s_Name)
	{
		ItemList service = new ItemList(qualify(s_Name));
		service.definitions = this;
		services.add(service);
		return service;
	}

	public final ItemList findService(String s_Name)
	{
		for (ItemList service : services)
		{
			// Only the local name is compared; if two services share it, the first one added wins.
			if (service.getName().getLocalName().equals(s_Name))
				return service;
		}
		return null;
	}
}
