/*
 * Callback through which a container receives child element declarations, one per call.
 */
package fr.pcsoft.wdjava.ws.a.schema;

public interface ChildAcceptor
{
	void accept( ElementDecl aChild );
}
