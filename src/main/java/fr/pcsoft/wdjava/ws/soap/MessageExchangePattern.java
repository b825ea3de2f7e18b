/*
 * Kind of exchange of a portType operation; sets PortOperation's default message names.
 */
package fr.pcsoft.wdjava.ws.soap;

public enum MessageExchangePattern
{
	NONE, ONE_WAY, NOTIFICATION, SOLICIT_RESPONSE, REQUEST_RESPONSE
}
