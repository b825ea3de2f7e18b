/*
 * Keeps schema contexts in registration order and resolves node and type references across them,
 * returning the match from the first context that has one. Each context added through addSchema
 * gets this registry as its connector, which element declarations use to resolve their type names
 * lazily.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.ws.a.schema.Particle;
import fr.pcsoft.wdjava.ws.a.schema.ServiceContext;
import fr.pcsoft.wdjava.ws.a.schema.SimpleType;
import fr.pcsoft.wdjava.ws.a.schema.Target;
import fr.pcsoft.wdjava.ws.a.schema.TypeReference;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

public class ServiceRegistry
	extends WsComponent
{
	private LinkedList<ServiceContext>	descriptors	= new LinkedList<ServiceContext>();

	public ServiceRegistry()
	{
		super(new QualifiedName(""));
	}

	public final Particle resolveNode(Object value)
	{
		Particle particle = null;
		QualifiedName qualifiedName = null;
		for (ServiceContext td : descriptors)
		{
			// A plain reference is qualified with each context's own root path in turn, so the
			// same string can match under different contexts, while a qualified name is used as it
			// is.
			if (value instanceof QualifiedName)
				qualifiedName = (QualifiedName) value;
			else
				qualifiedName = new QualifiedName(td.getRootPath(),
						value.toString());
			particle = td.findChild(qualifiedName);
			if (particle != null)
			{
				break;
			}
		}
		return particle;
	}

	public ServiceContext addSchema(
			String name)
	{
		ServiceContext sd = new ServiceContext(name);
		sd.setConnector(this);
		if (descriptors == null)
			descriptors = new LinkedList<ServiceContext>();
		descriptors.add(sd);
		return sd;
	}

	public final Target resolveType(Object typeRef)
	{
		TypeReference typeNode = null;
		QualifiedName qualifiedName = null;
		// Types prédéfinis XML Schema
		if (typeRef instanceof QualifiedName && SimpleType.isSchemaName((QualifiedName) typeRef))
			return SimpleType.forTypeName(((QualifiedName) typeRef).getLocalName());
		// Names in an XML Schema namespace are returned above and never reach the contexts; for
		// other names, null comes back when no context holds the name.
		for (ServiceContext td : descriptors)
		{
			if (typeRef instanceof QualifiedName)
				qualifiedName = (QualifiedName) typeRef;
			else
				qualifiedName = new QualifiedName(td.getRootPath(),
						typeRef.toString());
			typeNode = td.findNode(qualifiedName);
			if (typeNode != null)
			{
				break;
			}
		}
		return typeNode;
	}

	@Override
	public void release()
	{
		super.release();
		if (descriptors != null)
		{
			for (ServiceContext td : descriptors)
				td.release();
			descriptors.clear();
			descriptors = null;
		}
	}
}
