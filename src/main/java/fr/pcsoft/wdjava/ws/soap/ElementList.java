/*
 * Holds an ordered list of message parts, which are created by name through this component and
 * searched by name.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

public class ElementList
	extends WsComponent
{
	private LinkedList<MessagePart>	elements	= null;

	public ElementList(QualifiedName qn_Name)
	{
		super(qn_Name);
	}

	private final void addElement(MessagePart e_Element)
	{
		if (elements == null)
			elements = new LinkedList<MessagePart>();
		elements.add(e_Element);
	}

	public final MessagePart findElement(String s_Name)
	{
		MessagePart found = null;
		// A linear scan that returns the first part whose name equals the given string, so when
		// names repeat, the later parts are never found.
		if (elements != null && elements.size() > 0)
		{
			for (MessagePart element : elements)
			{
				if (element.getName().equals(s_Name))
				{
					found = element;
					break;
				}
			}
		}
		return found;
	}

	final MessagePart createElement(String s_Name)
	{
		MessagePart part = new MessagePart(s_Name);
		addElement(part);
		return part;
	}

	@Override
	public void release()
	{
		// Releases the base state first, then each part, then drops the list, so lookups return
		// null afterwards.
		super.release();
		if (elements != null)
		{
			for (MessagePart part : elements)
				part.release();
			elements.clear();
			elements = null;
		}
	}

	public final MessagePart getFirstElement()
	{
		MessagePart part = null;
		if (elements != null && elements.size() > 0)
			part = elements.get(0);
		return part;
	}
}
