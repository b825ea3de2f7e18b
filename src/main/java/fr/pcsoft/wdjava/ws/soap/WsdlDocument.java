/*
 * A parsed WSDL description: its location and its single Definitions object. The find methods look
 * components up in the Definitions maps.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Description WSDL lue par WsdlParser : son emplacement et ses définitions.
 */
public class WsdlDocument
{
	private String				location	= null;
	private final Definitions	definitions	= new Definitions(this);

	public final void setLocation(String s_Location)
	{
		location = s_Location;
	}

	public final String getLocation()
	{
		return location;
	}

	public final Definitions getDefinitions()
	{
		return definitions;
	}

	private final QualifiedName toName(Object o_Name)
	{
		// A QualifiedName is used as it is; any other object is turned into a string and qualified
		// with the target namespace.
		return o_Name instanceof QualifiedName ? (QualifiedName) o_Name : definitions.qualify(o_Name.toString());
	}

	/**
	 * The name must match exactly, namespace included.
	 */
	public final ElementList findMessage(QualifiedName qn_Name)
	{
		return definitions.messages.get(qn_Name);
	}

	public final ElementList findMessageByName(String s_Name)
	{
		return definitions.messages.get(toName(s_Name));
	}

	public final WsBinding findBinding(Object o_Name)
	{
		return definitions.bindings.get(toName(o_Name));
	}

	public final OperationTable findPortType(Object o_Name)
	{
		return definitions.portTypes.get(toName(o_Name));
	}
}
