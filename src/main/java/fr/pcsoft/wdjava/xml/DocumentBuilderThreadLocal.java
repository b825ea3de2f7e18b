package fr.pcsoft.wdjava.xml;

import javax.xml.parsers.DocumentBuilder;

/**
 * Thread local stockant une instance de document builder par thread
 */
final class DocumentBuilderThreadLocal extends ThreadLocal<DocumentBuilder>
{

   @Override
   protected DocumentBuilder initialValue()
   {
      return XmlUtils.newDocumentBuilder();
   }

}
