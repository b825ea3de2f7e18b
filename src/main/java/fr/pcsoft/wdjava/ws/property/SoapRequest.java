package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.net.Credentials;
import fr.pcsoft.wdjava.ws.property.marshal.BinaryTypes;
import fr.pcsoft.wdjava.ws.property.marshal.ObjectTypes;
import fr.pcsoft.wdjava.ws.property.marshal.StandardTypes;
import fr.pcsoft.wdjava.ws.soap.Operation;
import fr.pcsoft.wdjava.ws.soap.BindingStyle;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Classe encapsulant une requete Soap.
 * 
 */
public class SoapRequest
{
    /**
     * Premier gestionnaire de traduction des types.
     */
    private static final StandardTypes primaryRegistry = new StandardTypes();
    /**
     * Deuxième gestionnaire de traduction des types.
     */
    private static final BinaryTypes secondaryRegistry = new BinaryTypes();
    /**
     * Troisième gestionnaire de traduction des types.
     */
    private static final ObjectTypes tertiaryRegistry = new ObjectTypes();

    /**
     * Sequence de caractères cryptés.
     */
    private static final String[] strings = { decrypt( prepare( "" ) ),  decrypt( prepare( "" ) ),
    	decrypt( prepare( "" ) ),  decrypt( prepare( "" ) ), 
    };
    
    /**
     * Namespace de travail.
     */
    private String namespace = null;
    /**
     * SoapAction de travail.
     */
    private String soapAction  = null;
    /**
     * Utilisateur facultatif utilisé pour l'authentification.
     */
    private String userName = null;
    /**
     * Mot de passe facultatif utilisé pour l'authentification.
     */
    private String password = null;
    /**
     * Objet de sérialisation de la requête Soap
     */
    private SoapSerializationEnvelope envelope = null;

    /**
     * Constructeur.
     * 
     * @param operation Operation à invoquer.
     * @param aUserName Utilisateur facultatif utilisé pour l'authentification.
     * @param aPassword Mot de passe facultatif utilisé pour l'authentification.
     */
    public SoapRequest( Operation operation , String aUserName , String aPassword)
    {
        // Configuration
        configure( operation );                
        // Sauvegarde des paramètres
        userName = aUserName;
        password = aPassword;        
    }

    /**
     * Configuration de la requête.
     * 
     * @param object Operation à invoquer.
     */
    private final void configure(Operation object)
    {
        // Controle des versions supportées en fonction de la cible
        if ( Platform.getPlatform() != PlatformType.ANDROID && !Platform.isVersionAtLeast( 160 ) )
        {
            WDErreurManager.signalError( Messages.format( strings[1] ) );
        }
        else if ( Platform.getPlatform() == PlatformType.ANDROID && !Platform.checkSDKVersion( AndroidVersion.FROYO ) )
        {
            WDErreurManager.signalError( Messages.format( strings[2] ) );
        }
        // Namespace
        namespace = object.getBinding().getDefinitions().getNamespace();
        // soapAction
        soapAction = object.getSoapAction();
        if ( soapAction == null )
        {
            soapAction = namespace + (!namespace.endsWith( "" ) ? "" : "") + object.getName();
        }
        // On crée un "Envelope" en fonction de la version 
        int soapEnvelopeVersion = object.getBinding().getVersion() == SoapVersion.VERSION_12 ? SoapEnvelope.VER12 : SoapEnvelope.VER11;
        // Instanciation selon le mode d'initialisation
        envelope = object.getStyle() == BindingStyle.DOCUMENT ? new BodyEnvelope( this , soapEnvelopeVersion ) : new SoapSerializationEnvelope( soapEnvelopeVersion );
        // Enregistrement des gestionnaires de traduction
        primaryRegistry.register( envelope );
        secondaryRegistry.register( envelope );
        tertiaryRegistry.register( envelope );
        // On construit le conteneur d'objet
        SoapObject requestedObject = new SoapObject( namespace , object.getName() );
        envelope.setOutputSoapObject( requestedObject );
        if ( object.getService().getLocation().indexOf( strings[0] ) > 0 )
        {
            envelope.dotNet = true;
        }
        envelope.implicitTypes = true;
    }

    /**
     * Renvoie d'eventuels headers en fonction des entrées utilisateurs 
     * 
     * @return Liste des headers ou null si pas définis.
     */
    public final List<HeaderProperty> getHeaders()
    {
        List<HeaderProperty> headers = null;
        if ( ( userName != null && !userName.equals( "" ) ) || ( password != null && !password.equals( "" ) ) )
        {
            headers = new ArrayList<HeaderProperty>(1);
            headers.add( new HeaderProperty( strings[3] , Credentials.encode( userName, password ) ) );
        }
        return headers;
    }
    
    /**
     * Renvoie le contenu du Body Soap.
     * 
     * @return SoapObject Body de la requête Soap.
     */
    public final SoapObject getBody()
    {
        // On récupère le "Body" de la requête
        return (SoapObject) envelope.bodyOut;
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
				case 4 : quack = (int) 40;
						break;
				case 1 : quack = (int) 100;
						break;
				case 0 : quack = (int) 33;
						break;
				case 3 : quack = (int) 8;
						break;
				default : quack = (int) 51;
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
			chars[0] = (char) ( 40 ^ chars[0] );
		}
		return chars;
	}
	
    /**
     * @return the soapAction
     */
    public final String getSoapAction()
    {
        return soapAction;
    }
    
    public final SoapSerializationEnvelope getEnvelope()
    {
        return this.envelope;
    }    
}
