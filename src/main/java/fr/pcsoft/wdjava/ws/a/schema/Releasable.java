/*
 * Contract for objects that drop what they hold when release is called.
 */
package fr.pcsoft.wdjava.ws.a.schema;

public interface Releasable
{
	void release();
}
