/*
 * Output message of an operation; a null name becomes empty.
 */
package fr.pcsoft.wdjava.ws.soap;

public class BindingOutput
	extends BindingMessage
{
	public BindingOutput()
	{
		super(null);
	}

	public BindingOutput(String s_Name)
	{
		super(s_Name);
	}
}
