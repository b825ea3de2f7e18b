/*
 * Input message of an operation; a null name becomes empty.
 */
package fr.pcsoft.wdjava.ws.soap;

public class BindingInput
	extends BindingMessage
{
	public BindingInput()
	{
		super(null);
	}

	public BindingInput(String s_Name)
	{
		super(s_Name);
	}
}
