package fr.pcsoft.wdjava.ws.soap;

/**
 * Entrée, sortie ou erreur d'une opération (du portType ou du binding) : son nom et son message.
 */
public abstract class BindingMessage
{
	private String		name	= "";
	private ElementList	message	= null;

	BindingMessage(String s_Name)
	{
		setName(s_Name);
	}

	// Un nom absent vaut le nom vide
	public final void setName(String s_Name)
	{
		name = s_Name != null ? s_Name : "";
	}

	public final String getName()
	{
		return name;
	}

	public final void setMessage(ElementList el_Message)
	{
		message = el_Message;
	}

	public final ElementList getMessage()
	{
		return message;
	}
}
