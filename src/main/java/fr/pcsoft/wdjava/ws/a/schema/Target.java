/*
 * Common contract for schema types: name, path, leaf and empty tests, an identity check, and value
 * creation.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.ws.property.WsVariable;
import fr.pcsoft.wdjava.xml.QualifiedName;

public interface Target
{
	QualifiedName getName();

	String getPath();

	boolean isLeaf();

	WsVariable createValue();

	boolean isEmpty();

	boolean isSame( Target aTarget );
}
