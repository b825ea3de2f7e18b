package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Composant nommé d'une description WSDL (message, portType, binding, service, types).
 */
public abstract class WsComponent
{
	private QualifiedName	name		= null;
	Definitions				definitions	= null;
	private boolean			unresolved	= false;

	public WsComponent(QualifiedName qn_Name)
	{
		name = qn_Name;
	}

	public final QualifiedName getName()
	{
		return name;
	}

	public final Definitions getDefinitions()
	{
		return definitions;
	}

	public final WsdlDocument getDocument()
	{
		return definitions != null ? definitions.getDocument() : null;
	}

	// Composant référencé avant d'être décrit
	final void setUnresolved(boolean b_Unresolved)
	{
		unresolved = b_Unresolved;
	}

	public void release()
	{
		name = null;
		definitions = null;
	}
}
