package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exception.WdException;

/**
 * Exception levée par les traitements XML
 */
public class XmlException extends WdException
{

   /**
    * Crée une nouvelle instance de <code>XmlException</code>.
    * <p>
    * @param pszMessage Message de l'exception.
    */
   public XmlException( String pszMessage )
   {
      super( pszMessage );
   }

   /**
    * Crée une nouvelle instance de <code>XmlException</code>.
    * <p>
    * @param pcTypeException type de l'exception.
    * @param pTexteMessage texte du message d'exception.
    */
   public XmlException( String pcTypeException, String pTexteMessage )
   {
      super( pcTypeException, pTexteMessage );
   }

}
