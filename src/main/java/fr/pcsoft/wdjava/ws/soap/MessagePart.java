package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Part d'un message : son nom et le nom de son type ou de son élément.
 */
public class MessagePart
{
	private String			name	= null;
	private QualifiedName	type	= null;

	MessagePart(String s_Name)
	{
		name = s_Name != null ? s_Name : "";
	}

	public final String getName()
	{
		return name;
	}

	public final void setType(QualifiedName qn_Type)
	{
		type = qn_Type;
	}

	public final QualifiedName getType()
	{
		return type;
	}

	public void release()
	{
		type = null;
	}
}
