/*
 * Style of a binding or operation, which sets how WDClientWS reads responses.
 */
package fr.pcsoft.wdjava.ws.soap;

public enum BindingStyle
{
	RPC, DOCUMENT
}
