/*
 * Names the two SOAP protocol versions, 1.1 and 1.2.
 */
package fr.pcsoft.wdjava.ws.property;

public enum SoapVersion
{
	VERSION_11, VERSION_12
}
