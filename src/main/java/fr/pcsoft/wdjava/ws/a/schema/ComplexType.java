/*
 * A named container of element declarations and attribute maps for a complex schema type. Both
 * lists are created on the first add, so the iterators return null until something is added, and
 * return null again after release.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class ComplexType
	implements Releasable, ChildAcceptor
{
	private QualifiedName			name			= null;

	private LinkedList<ElementDecl> elements		= null;

	private LinkedList<ElementMap>	attributes		= null;

	public final Iterator<ElementDecl> iterateElements()
	{
		Iterator<ElementDecl> it = null;
		// Gives null, not an empty iterator, when no element has been accepted, so callers must
		// check for null.
		if (elements != null)
			it = elements.iterator();
		return it;
	}

	public void addAttribute(ElementMap attr)
	{
		if (attributes == null)
			attributes = new LinkedList<ElementMap>();
		attributes.add(attr);
	}

	@Override
	public void accept(ElementDecl node)
	{
		if (elements == null)
			elements = new LinkedList<ElementDecl>();
		elements.add(node);
	}

	public final void setName(QualifiedName name)
	{
		this.name = name;
	}

	@Override
	public void release()
	{
		// Releases each child before dropping its list, so a released type holds no references,
		// and later adds start new lists.
		name = null;
		if (elements != null)
		{
			for (ElementDecl e : elements)
				e.release();
			elements.clear();
			elements = null;
		}
		if (attributes != null)
		{
			for (ElementMap p : attributes)
				p.release();
			attributes.clear();
			attributes = null;
		}
	}

	public final QualifiedName getName()
	{
		return name;
	}

	public final Iterator<ElementMap> iterateAttributes()
	{
		Iterator<ElementMap> it = null;
		if (attributes != null)
			it = attributes.iterator();
		return it;
	}

	public final ElementMap createAttribute()
	{
		ElementMap p = new ElementMap();
		addAttribute(p);
		return p;
	}
}
