/*
 * Keeps two process-wide tables: the WSDL address declared for each web service, and one
 * WDClientWS for each web service and service pair. getEmplacementWSDL is read by the clients on
 * every call. When the project holds an associated file for the address, that file is copied into
 * the cache directory and its URI is returned; otherwise the address itself is returned.
 */
package fr.pcsoft.wdjava.ws;

import android.content.Context;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.resources.text.Messages;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Web services déclarés par le projet et leurs clients.
 */
public class WDWSManager
{
  private static final Map<String, String> ms_mapDescriptions = new HashMap<String, String>();
  /**
   * Keyed by "nomWS.nomService"; a client stays cached, with its properties, for the life of the
   * process.
   */
  private static final Map<String, WDClientWS> ms_mapClients = new HashMap<String, WDClientWS>();

  public static void declarerWebService( String nomWS, String adresseWSDL )
  {
    // Declaring the same name again replaces its address, which existing clients pick up on their
    // next call.
    ms_mapDescriptions.put( nomWS, adresseWSDL );
  }

  public static WDClientWS getClientWS( String nomWS, String nomService )
  {
    String cle = nomWS + "." + nomService;
    WDClientWS client = ms_mapClients.get( cle );
    if( client == null )
    {
      client = new WDClientWS( nomWS, nomService );
      ms_mapClients.put( cle, client );
    }
    return client;
  }

  /**
   * Emplacement de la description du web service : le fichier associé que le projet enregistre sous son adresse,
   * copié depuis sa ressource, sinon l'adresse elle-même.
   */
  static String getEmplacementWSDL( String nomWS ) throws WSException
  {
    String adresse = ms_mapDescriptions.get( nomWS );
    if( adresse == null )
    {
      throw new WSException( Messages.format( "The %1 web service is not declared", nomWS ) );
    }
    // Zero means the project has no associated file for this address.
    int idRessource = WDProjet.getInstance().getIdFichierAssocie( adresse );
    if( idRessource == 0 )
    {
      return adresse;
    }
    Context context = ApplicationManager.getInstance().getContext();
    // The copy is named after the web service and overwritten on each call (REPLACE_EXISTING).
    File fichier = new File( context.getCacheDir(), nomWS + ".wsdl" );
    try( InputStream in = context.getResources().openRawResource( idRessource ) )
    {
      Files.copy( in, fichier.toPath(), StandardCopyOption.REPLACE_EXISTING );
    }
    catch( IOException e )
    {
      // The IOException becomes a WSException, which invoquerMethode signals.
      throw new WSException( e.getMessage() );
    }
    return fichier.toURI().toString();
  }
}
