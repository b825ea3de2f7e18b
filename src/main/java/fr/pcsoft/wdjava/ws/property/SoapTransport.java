/*
 * HTTP transport for SOAP calls, built on ksoap2's HttpTransportSE with the configured timeout and
 * the application's user agent. invoke is the entry point: it sets debug from the debug mode,
 * sends the request's action, envelope and headers through call, and maps failures, signalling
 * parse errors and wrapping I/O errors in WSException. The connection is created once and then
 * reused, with certificate handling taken from flags, so setFlags must run before the first call.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.debug.DebugMode;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.net.http.HttpConnectionConfig;
import fr.pcsoft.wdjava.ws.WSException;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public class SoapTransport extends HttpTransportSE
{
	private static final String[] constants = {
	    decrypt( prepare( "" ) ) , decrypt( prepare( "" ) ) , decrypt( prepare( "" ) ) , decrypt( prepare( "" ) ) , decrypt( prepare( "" ) )
	};

	/**
	 * Certificate options as bits. With 0x2 set, the shared hostname verifier is installed, and
	 * any value other than exactly 0x2 also installs a socket factory built from the whole set.
	 * For example 3 installs both, 2 only the verifier and 1 only the factory, while zero or
	 * negative changes nothing.
	 */
	private int flags;

    /**
     * Cached by getServiceConnection; changing flags after it exists does not affect it.
     */
    private ServiceConnection connection = null;

	public SoapTransport( String url )
	{
		// Timeout and user agent are read once, at construction.
		super( url , HttpConnectionConfig.getTimeout() );

		setUserAgent( ApplicationManager.getInstance().getUserAgent() );
	}

	/**
	 * Sets the XML declaration tag on every call, formatting one fixed message with another as its
	 * argument.
	 */
	@Override
	public List call( String action , SoapEnvelope envelope , List headers ) throws IOException , XmlPullParserException
	{
		try
		{
			this.setXmlVersionTag( Messages.format( constants[4] , new String[] {
			    constants[3]
			} ) );
			
			
			// An empty action is passed as null, leaving the base transport to apply its own
			// handling of a missing action.
			if ( Encoding.isEmpty( action ) )
			{
				action = null;
			}
			return super.call( action , envelope , headers );
		}
		catch ( NullPointerException ex )
		{
			// A NullPointerException from the base call becomes an IOException naming this
			// transport's path, so invoke wraps it in a WSException like any other I/O failure.
			throw new IOException( Messages.format( constants[2] , new String[] {
				this.getPath()
			} ) );
		}
	}

	@Override
	protected ServiceConnection getServiceConnection() throws IOException
	{
		// Built on first use only; later calls return the same connection with the settings
		// applied then.
		if ( this.connection == null )
		{
			this.connection = super.getServiceConnection();
            if ( this.flags > 0 )
            {
                // Gestion des certificats validés
                if ( ( this.flags & 0x2 ) > 0 )
                {
                    this.connection.setHostnameVerifier( HttpConnectionConfig.getHostnameVerifier() );
                }
                // Gestion des types de certificats
                if ( this.flags != 0x2 )
                {
                    this.connection.setSSLSocketFactory( HttpConnectionConfig.getSocketFactory( this.flags ) );
                }
            }			
		}
		return this.connection;
	}
	
	private static String decrypt( char[] chars )
	{
		int outLen = chars.length;
		for ( int escape = 0 ; outLen > escape ; escape++ )
		{
			int quack = 0;
			int out = chars[ escape ];
			switch ( escape % 5 )
			{
				case 4 : quack = (int) 2;
						break;
				case 1 : quack = (int) 89;
						break;
				case 0 : quack = (int) 26;
						break;
				case 3 : quack = (int) 9;
						break;
				default : quack = (int) 105;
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
			chars[0] = (char) ( 2 ^ chars[0] );
		}
		return chars;
	}	
	
    public final ServiceConnection getConnection()
    {
        return this.connection;
    }

    public final void setFlags( int iFlags )
    {
        this.flags = iFlags;
    }	

    /**
     * Envoie d'une requête configurée.
     * 
     * @param soapRequest Requête à envoyer.
     * @throws WSException en cas d'erreur.
     */
    public void invoke(SoapRequest soapRequest) throws WSException
    {
        try
        {
            // debug is the base transport's flag: when it is on, requestDump is kept and printed
            // in finally, whether the call succeeded or failed.
            debug = DebugMode.isEnabled() ;
            
            call(soapRequest.getSoapAction(), soapRequest.getEnvelope(), soapRequest.getHeaders() );
        }
        catch (XmlPullParserException ex)
        {
            // Parse errors are reported through the error manager instead of being thrown as
            // WSException.
            WDErreurManager.signalError( ex.getMessage() , new String[] {
                Messages.format( constants[0] )
            } );           
        }
        catch (IOException ex)
        {
            throw new WSException( Messages.format( constants[1] ,  ex.getMessage() ) );
        }
        finally
        {
            if ( debug )
            {
                System.out.println(requestDump);
            }            
        }
    }	
}
