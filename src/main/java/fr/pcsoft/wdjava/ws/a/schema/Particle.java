/*
 * Base of schema nodes: each particle carries a name qualified by its context's root path and
 * leaves type and child access to subclasses. The matches method compares names and looks through
 * wrappers that have a single child.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

public abstract class Particle implements Releasable
{
	protected QualifiedName	value	= null;

	protected ServiceContext		schema	= null;

	Particle(String target, ServiceContext schema)
	{
		// A null target becomes an empty local name, and schema must be non-null because its root
		// path is read here.
		if (target == null)
			target = "";
		value = new QualifiedName(schema.getRootPath(), target);
		this.schema = schema;
	}

	public abstract Target getType();

	public abstract int getChildCount();

	public abstract ElementDecl getChild(int childIdx);

	public boolean matches(Object nodeName)
	{
		boolean ok = false;
		if (nodeName != null)
		{
			if (nodeName instanceof Particle)
			{
				if (!value.equals(((Particle) nodeName).getName()))
				{
					// Un élément à un seul fils est comparé via ce fils.
					if (getChildCount() == 1)
					{
						// Recurses, so a chain of single-child wrappers is followed down until a
						// name matches or a node has some other child count.
						ok = getChild(0).matches(nodeName);
					}
				}
				else
					ok = true;
			}
		}
		return ok;
	}

	@Override
	public void release()
	{
		value = null;
		schema = null;
	}

	public final QualifiedName getName()
	{
		return value;
	}

	public final String getPath()
	{
		return value.getLocalName();
	}

	public final ServiceContext getSchema()
	{
		return schema;
	}
}
