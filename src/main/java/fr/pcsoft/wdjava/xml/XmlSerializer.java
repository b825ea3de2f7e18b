/*
 * Turns a DOM node into a string with a JAXP Transformer. The output property names and values
 * come from the STRINGS table, which the static initialiser builds with splitChars and then
 * decodeChars before any call. serialize sets three fixed properties, copies the doctype's public
 * and system ids when they exist, and picks one of two table values for one property from
 * pSerializeContentOnly. It sets the encoding only when one is given.
 */
package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Sérialisation d'un noeud DOM en chaîne.
 */
public class XmlSerializer
{

   /**
    * serialize reads the entries by index, so reordering them changes which properties get which
    * values.
    */
   private static final String[] STRINGS = {
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ), //$NON-NLS-1$
      decodeChars( splitChars( "" ) ) }; //$NON-NLS-1$

   /**
    * pXmlDoc only supplies the doctype and must not be null; pDocumentToSerialize is the node that
    * is written.
    */
   public static String serialize( Document pXmlDoc,
         Node pDocumentToSerialize,
         boolean pSerializeContentOnly,
         String pszEncoding )
         throws XmlException
   {
      String l_StrVal = ""; //$NON-NLS-1$
      StringWriter oStringWriter = new StringWriter();
      try
      {
         DOMSource source = new DOMSource( pDocumentToSerialize );
         StreamResult result = new StreamResult( oStringWriter );
         // A new Transformer is created on each call.
         Transformer transformer = TransformerFactory.newInstance().newTransformer();
         transformer.setOutputProperty( STRINGS[1], STRINGS[0] );
         transformer.setOutputProperty( STRINGS[4], STRINGS[8] );
         transformer.setOutputProperty( STRINGS[7], STRINGS[5] );

         if ( pXmlDoc.getDoctype() != null )
         {
            if ( pXmlDoc.getDoctype().getPublicId() != null )
            {
               transformer.setOutputProperty( STRINGS[9], pXmlDoc.getDoctype().getPublicId() );
            }
            if ( pXmlDoc.getDoctype().getSystemId() != null )
            {
               transformer.setOutputProperty( STRINGS[2], pXmlDoc.getDoctype().getSystemId() );
            }
         }
         // When only the content is serialised, this property takes entry 10 instead of entry 0.
         if ( !pSerializeContentOnly )
         {
            transformer.setOutputProperty( STRINGS[6], STRINGS[0] );
         }
         else
         {

            transformer.setOutputProperty( STRINGS[6], STRINGS[10] );
         }

         // A null or empty encoding leaves the Transformer's default in place.
         if ( pszEncoding != null && !pszEncoding.equals( "" ) )
         {
            transformer.setOutputProperty( STRINGS[3], pszEncoding );
         }
         transformer.transform( source, result );
         l_StrVal = oStringWriter.toString();
      }
      catch ( TransformerException e )
      {
         // Only the exception's message is kept; the original exception is not attached.
         throw new XmlException( e.getMessage() );
      }
      finally
      {
         if ( oStringWriter != null )
         {
            try
            {
               // Closing a StringWriter has no effect, so the IOException can be ignored.
               oStringWriter.close();
            }
            catch ( IOException e )
            {
            }
         }
      }
      return l_StrVal;
   }

   // Décode les caractères par un XOR cyclique sur 5 clés
   private static String decodeChars( char[] chars )
   {
      // Works on the array in place. The key depends on the index modulo 5: 0 gives 26, 1 gives
      // 61, 2 gives 38, 3 gives 82, and 4 gives 45. For example, index 7 gives 7 % 5 = 2, so key
      // 38.
      for ( int i = 0, l = chars.length; l > i; i++ )
      {
         char c = chars[i];
         int j = 0;
         switch ( i % 5 )
         {
            case 0:
               j = 26;
               break;
            case 1:
               j = 61;
               break;
            case 2:
               j = 38;
               break;
            case 3:
               j = 82;
               break;
            default:
               j = 45;
               break;
         }
         chars[i] = ( char ) ( c ^ j );
      }
      // Interning makes equal entries share one String instance.
      return new String( chars ).intern();
   }

   // Convertit la chaîne en tableau ; un tableau de moins de 2 caractères a son premier caractère passé au XOR
   private static char[] splitChars( String value )
   {
      final char[] chars = value.toCharArray();
      // Only an array of exactly one character is changed. decodeChars then XORs it again with 26,
      // so its net key is 45 ^ 26 = 55. An empty array is returned unchanged.
      if ( chars.length == 1 )
      {
         chars[0] = ( char ) ( chars[0] ^ 45 );
      }
      return chars;
   }
}
