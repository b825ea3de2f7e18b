/*
 * Owns the complex types of one description, kept in a single list in creation order whether they
 * were added as groups or as attribute declarations. Release cascades to each of them.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import java.util.Iterator;
import java.util.LinkedList;

public class ServiceDescription
	implements Releasable
{
	private LinkedList<ComplexType>	types	=
											null;

	public Group addGroup()
	{
		Group dtb = new Group();
		if (types == null)
			types = new LinkedList<ComplexType>();
		types.add(dtb);
		return dtb;
	}

	@Override
	public void release()
	{
		if (types != null)
		{
			for (ComplexType type : types)
				type.release();
			types.clear();
			types = null;
		}
	}

	public AttributeDecl addAttribute()
	{
		AttributeDecl dt = new AttributeDecl();
		if (types == null)
			types = new LinkedList<ComplexType>();
		types.add(dt);
		return dt;
	}

	public Iterator<ComplexType> iterateTypes()
	{
		// Gives null rather than an empty iterator when no type has been added.
		if (types != null)
			return types.iterator();
		return null;
	}
}
