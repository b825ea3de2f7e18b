/*
 * Calls one operation of a declared web service over SOAP and turns the response into a WDObjet.
 * invoquerMethode gets the description's location from WDWSManager and parses it, then appeler
 * finds the operation with trouverOperation and adds one request property for each input part. It
 * sends the request to the adresse property, or else to the chosen port's location, then builds an
 * empty response value from the output parts and hands it the received body. The three properties
 * live in fields that getProp and setProp map to strings and an integer. WDWSManager.getClientWS
 * shares one instance for each web service and service pair, so values set on these properties
 * carry over to later calls.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ws.a.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.a.schema.Particle;
import fr.pcsoft.wdjava.ws.a.schema.Target;
import fr.pcsoft.wdjava.ws.property.ComplexValue;
import fr.pcsoft.wdjava.ws.property.SoapRequest;
import fr.pcsoft.wdjava.ws.property.SoapTransport;
import fr.pcsoft.wdjava.ws.property.WsVariable;
import fr.pcsoft.wdjava.ws.soap.BindingMessage;
import fr.pcsoft.wdjava.ws.soap.BindingStyle;
import fr.pcsoft.wdjava.ws.soap.ElementList;
import fr.pcsoft.wdjava.ws.soap.ItemList;
import fr.pcsoft.wdjava.ws.soap.MessagePart;
import fr.pcsoft.wdjava.ws.soap.Operation;
import fr.pcsoft.wdjava.ws.soap.Parameter;
import fr.pcsoft.wdjava.ws.soap.ServiceRegistry;
import fr.pcsoft.wdjava.ws.soap.WsdlDocument;
import fr.pcsoft.wdjava.ws.soap.WsdlParser;

import java.util.Iterator;

import org.ksoap2.serialization.PropertyInfo;

/**
 * Client d'un service d'un web service déclaré : appel de ses opérations, propriétés ..Adresse, ..Port et
 * ..IgnoreErreur.
 */
public class WDClientWS
  extends WDObjet
{
  /**
   * nomWS is the key of the description in WDWSManager; nomService is matched against a service's
   * local name only.
   */
  private final String nomWS;
  private final String nomService;
  // Adresse du point d'accès qui remplace celle de la description
  private String adresse = null;
  // Nom du port du service à utiliser (le premier sinon)
  private String port = null;
  // Erreurs de certificat ignorées
  private int ignoreErreur = 0;

  /**
   * Built only by WDWSManager.getClientWS, which caches the instance.
   */
  WDClientWS( String nomWS, String nomService )
  {
    this.nomWS = nomWS;
    this.nomService = nomService;
  }

  /**
   * Appelle l'opération : la description est lue depuis son fichier associé, la requête envoyée, la réponse
   * rendue en valeur. Une erreur est signalée et rend une chaîne vide.
   */
  public WDObjet invoquerMethode( String nomMethode, WDObjet... parametres )
  {
    // Each call parses the description again, so the Operation objects and the port recorded on
    // them are fresh on every call.
    try
    {
      WsdlDocument document = new WsdlParser().parseDocument( WDWSManager.getEmplacementWSDL( nomWS ) );
      return appeler( document, nomMethode, parametres );
    }
    catch( WSException e )
    {
      // Only WSException is caught here; the error is signalled and an empty WDChaine is returned
      // so the caller still gets a value.
      WDErreurManager.signalError( e.getMessage(), Messages.format( "Call of the %1 operation of the %2 web service", nomMethode, nomWS ) );
      return new WDChaine();
    }
  }

  final WDObjet appeler( WsdlDocument document, String nomMethode, WDObjet... parametres ) throws WSException
  {
    Operation operation = trouverOperation( document, nomMethode );
    ServiceRegistry types = document.getDefinitions().getTypes();
    SoapRequest requete = new SoapRequest( operation, null, null );
    // Input parts follow parameterOrder when it is given; without it only the message's first part
    // is sent.
    MessagePart[] entrees = getParts( operation.getOperation().getInput(), operation.getOperation().getParameterOrder() );
    // Parts and arguments are paired by position up to the shorter count: with 3 parts and 2
    // arguments, only the first two parts are sent, and extra arguments are ignored.
    for( int i = 0; i < entrees.length && i < parametres.length; i++ )
    {
      WsVariable valeur = creerValeur( types, entrees[i] );
      valeur.setObject( parametres[i] );
      PropertyInfo info = new PropertyInfo();
      info.name = valeur.getTypeName();
      // The namespace is the element's namespace for an element part, and null for a part declared
      // by type.
      info.namespace = getNamespace( types, entrees[i] );
      info.type = valeur.getJavaClass();
      info.value = valeur.getValue();
      requete.getBody().addProperty( info );
    }
    // The adresse property overrides the location of the port that trouverOperation stored with
    // setService.
    SoapTransport transport = new SoapTransport( adresse != null ? adresse : operation.getService().getLocation() );
    transport.setFlags( ignoreErreur );
    transport.invoke( requete );
    // En document, le corps de la réponse est l'élément de la part ; en rpc, il contient les parts
    MessagePart[] sorties = getParts( operation.getOperation().getOutput(), null );
    WsVariable reponse;
    // A document-style operation with an output part takes that part's own value; an rpc
    // operation, or one with no output part, gets a ComplexValue wrapping each part's value, which
    // may be empty.
    if( operation.getStyle() == BindingStyle.DOCUMENT && sorties.length > 0 )
    {
      reponse = creerValeur( types, sorties[0] );
    }
    else
    {
      ComplexValue parts = new ComplexValue( sorties.length );
      for( MessagePart part : sorties )
      {
        parts.add( creerValeur( types, part ) );
      }
      reponse = parts;
    }
    // bodyIn is the body that ksoap2 stores on the envelope when the call returns.
    reponse.equalsValue( requete.getEnvelope().bodyIn );
    return reponse.toWDObjet();
  }

  /**
   * Walks the service's ports in order, and a port is searched only when the port property is null
   * or equals its name. For example, with port "P2" and ports P1 and P2, the inner loop ends at
   * once for P1. The first operation with a matching name and a portType operation wins. If the
   * service is missing, no port matches, or no operation matches, a WSException is thrown.
   */
  private final Operation trouverOperation( WsdlDocument document, String nomMethode ) throws WSException
  {
    ItemList service = document.getDefinitions().findService( nomService );
    Iterator<Parameter> ports = service != null ? service.iterateItems() : null;
    while( ports != null && ports.hasNext() )
    {
      Parameter candidat = ports.next();
      Iterator<Operation> operations = candidat.getBinding() != null ? candidat.getBinding().iterateOperations() : null;
      while( ( port == null || port.equals( candidat.getName() ) ) && operations != null && operations.hasNext() )
      {
        Operation operation = operations.next();
        if( operation.getName().equals( nomMethode ) && operation.getOperation() != null )
        {
          operation.setService( candidat );
          return operation;
        }
      }
    }
    throw new WSException( Messages.format( "The %1 operation is not found in the %2 service of the %3 web service", nomMethode, nomService, nomWS ) );
  }

  // Les parts d'un message, dans l'ordre des paramètres quand il est donné
  private static MessagePart[] getParts( BindingMessage message, String ordre )
  {
    // An absent message, or one without a first element, gives an empty array, so no arguments are
    // sent and the response is an empty ComplexValue.
    ElementList liste = message != null ? message.getMessage() : null;
    if( liste == null || liste.getFirstElement() == null )
    {
      return new MessagePart[0];
    }
    if( ordre == null )
    {
      return new MessagePart[] { liste.getFirstElement() };
    }
    // The order is split on runs of whitespace after trimming: "  a   b " gives the two names a
    // and b.
    String[] noms = ordre.trim().split( "\\s+" );
    MessagePart[] parts = new MessagePart[noms.length];
    for( int i = 0; i < noms.length; i++ )
    {
      parts[i] = liste.findElement( noms[i] );
    }
    return parts;
  }

  // Valeur vide d'une part : celle de son élément, sinon celle de son type
  private static WsVariable creerValeur( ServiceRegistry types, MessagePart part ) throws WSException
  {
    // The part's qualified name is first resolved as an element, whose declared type is used;
    // otherwise it is resolved as a type. A missing or empty type raises a WSException.
    Particle element = types.resolveNode( part.getType() );
    Target type = element instanceof ElementDecl ? element.getType() : types.resolveType( part.getType() );
    if( type == null || type.isEmpty() )
    {
      throw new WSException( Messages.format( "The %1 type of the %2 part is not described", part.getType().getLocalName(), part.getName() ) );
    }
    WsVariable valeur = type.createValue();
    // An element part's value takes the element's path, and a type part's value takes the part
    // name.
    valeur.setText( element instanceof ElementDecl ? element.getPath() : part.getName() );
    return valeur;
  }

  private static String getNamespace( ServiceRegistry types, MessagePart part )
  {
    Particle element = types.resolveNode( part.getType() );
    return element instanceof ElementDecl ? element.getName().getNamespace() : null;
  }

  @Override
  public WDObjet getProp( EWDPropriete propriete )
  {
    // ProprieteOrdinalMap turns the property's ordinal into a case number: 1 is the address, 2 the
    // port and 3 the ignored certificate errors. A null address or port reads as an empty string.
    switch( ProprieteOrdinalMap.ordinalMap[propriete.ordinal()] )
    {
      case 1:
        return new WDChaine( adresse != null ? adresse : "" );
      case 2:
        return new WDChaine( port != null ? port : "" );
      case 3:
        return new WDEntier4( ignoreErreur );
      default:
        return super.getProp( propriete );
    }
  }

  @Override
  public void setProp( EWDPropriete propriete, WDObjet valeur )
  {
    switch( ProprieteOrdinalMap.ordinalMap[propriete.ordinal()] )
    {
      case 1:
        // An empty string resets the field to null, so the described location, or the first
        // suitable port, is used again.
        adresse = valeur.getString().equals( "" ) ? null : valeur.getString();
        break;
      case 2:
        port = valeur.getString().equals( "" ) ? null : valeur.getString();
        break;
      case 3:
        ignoreErreur = valeur.getInt();
        break;
      default:
        super.setProp( propriete, valeur );
    }
  }
}
