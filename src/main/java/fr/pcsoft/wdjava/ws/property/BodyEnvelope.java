/*
 * SOAP envelope that SoapRequest creates for document-style operations. It writes the body by
 * choosing a serializer for the outgoing object: a registered marshaller first, then the
 * SoapObject or KvmSerializable writers, and otherwise it raises a runtime error naming the
 * object.
 */
package fr.pcsoft.wdjava.ws.property;

import java.io.IOException;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Enveloppe de sérialisation surchargeant l'écriture du corps.
 * 
 */
class BodyEnvelope extends SoapSerializationEnvelope
{
	final SoapRequest owner;
	
	BodyEnvelope( SoapRequest aOwner , int aSoapVersion )
	{
		super( aSoapVersion );
		
		this.owner = aOwner;
	}

	/**
	 * Each character is XORed in place with one of five keys chosen by its index modulo 5, and the
	 * result is interned.
	 */
	private static String decrypt( char[] chars )
	{
		int outLen = chars.length;
		for ( int escape = 0 ; outLen > escape ; escape++ )
		{
			int quack = 0;
			int out = chars[ escape ];
			switch ( escape % 5 )
			{
				case 4 : quack = (int) 17;
						break;
				case 1 : quack = (int) 21;
						break;
				case 0 : quack = (int) 87;
						break;
				case 3 : quack = (int) 14;
						break;
				default : quack = (int) 49;
			}
			chars[ escape ] = (char) ( out ^ quack );
		}
		return new String( chars ).intern();		
	}	
	
	private static char[] prepare( String input )
	{
		char[] chars = input.toCharArray();
		if ( chars.length == 1 )
		{
			chars[0] = (char) ( 17 ^ chars[0] );
		}
		return chars;
	}	
	
	/**
	 * Fixed text placed before the object's string form in the error that writeBody raises.
	 */
	private final static String errorPrefix = decrypt( prepare( "" ) );	

	@Override
	public void writeBody( XmlSerializer writer ) throws IOException
	{				
		// ksoap2's getInfo returns an array whose fourth slot holds the marshaller registered for
		// the body's class, or null when there is none.
		Object info = getInfo( null , this.bodyOut )[3];
		if ( info != null )
		{
			((Marshal) info).writeInstance( writer , this.bodyOut );
		}
		else if ( this.bodyOut instanceof SoapObject )
		{
		    writeObjectBody(writer, (SoapObject)this.bodyOut);
		}
		else if ( this.bodyOut instanceof KvmSerializable )
		{
		    writeObjectBody(writer, (KvmSerializable)this.bodyOut);
		}
		else
		{
			// Any other body type cannot be serialized here.
			throw new RuntimeException( errorPrefix + this.bodyOut );
		}	

	}
}
