/*
 * Fault message of an operation; a null name becomes empty.
 */
package fr.pcsoft.wdjava.ws.soap;

public class BindingFault
	extends BindingMessage
{
	public BindingFault()
	{
		super(null);
	}

	public BindingFault(String s_Name)
	{
		super(s_Name);
	}
}
