package fr.pcsoft.wdjava.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Lecture de documents XML (DOM, espaces de noms).
 */
public final class XmlUtils
{

   private XmlUtils()
   {
   }

   /**
    * Un analyseur qui tient compte des espaces de noms.
    */
   public static DocumentBuilder newDocumentBuilder()
   {
      final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware( true );
      try
      {
         return factory.newDocumentBuilder();
      }
      catch ( ParserConfigurationException e )
      {
         throw new IllegalStateException( e );
      }
   }

   /**
    * Le document à cet emplacement (URL ou chemin de fichier).
    */
   public static Document parse( DocumentBuilder builder, String location ) throws XmlException
   {
      try
      {
         return builder.parse( location.matches( "[a-zA-Z][\\w+.-]+:.*" ) ? location : new File( location ).toURI().toString() );
      }
      catch ( SAXException | IOException e )
      {
         throw new XmlException( e.getMessage(), location );
      }
   }

   /**
    * Le premier enfant de ce type, ou null.
    */
   public static <T extends Node> T getFirstChild( Node node, Class<T> type )
   {
      return next( node.getFirstChild(), type );
   }

   /**
    * Le frère suivant de ce type, ou null.
    */
   public static <T extends Node> T getNextSibling( Node node, Class<T> type )
   {
      return next( node.getNextSibling(), type );
   }

   private static <T extends Node> T next( Node node, Class<T> type )
   {
      while ( node != null && !type.isInstance( node ) )
      {
         node = node.getNextSibling();
      }
      return type.cast( node );
   }

   public static QualifiedName getQualifiedName( Node node )
   {
      return new QualifiedName( node.getNamespaceURI(), node.getLocalName() != null ? node.getLocalName() : node.getNodeName(), node.getPrefix() );
   }

   /**
    * La valeur de l'attribut, ou null s'il est absent.
    */
   public static String getAttribute( String name, String namespace, Element element )
   {
      final Attr attr = namespace == null ? element.getAttributeNode( name ) : element.getAttributeNodeNS( namespace, name );
      return attr != null ? attr.getValue() : null;
   }

   /**
    * L'attribut dont la valeur est un nom qualifié ("préfixe:nom"), ou null s'il est absent.
    * Le préfixe se résout dans l'élément ; sans préfixe, le nom est dans defaultNamespace,
    * à défaut dans l'espace de noms par défaut de l'élément.
    */
   public static QualifiedName getQNameAttribute( Element element, String name, String defaultNamespace, String attrNamespace )
   {
      final String value = getAttribute( name, attrNamespace, element );
      if ( value == null )
      {
         return null;
      }
      final int colon = value.indexOf( ':' );
      if ( colon < 0 )
      {
         return new QualifiedName( defaultNamespace != null ? defaultNamespace : element.lookupNamespaceURI( null ), value.trim() );
      }
      final String prefix = value.substring( 0, colon ).trim();
      return new QualifiedName( element.lookupNamespaceURI( prefix ), value.substring( colon + 1 ).trim(), prefix );
   }

}
