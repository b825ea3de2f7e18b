package fr.pcsoft.wdjava.xml;

/**
 * Liste de constantes qui regroupe différentes URI relatives aux XML Schema
 */
public interface XmlSchemaUris {

   // Namespaces des XML Schema
   String XSD_2000_URI     = "http://www.w3.org/2000/10/XMLSchema"; //$NON-NLS-1$
   String EMPTY_VALUE_1 = ""; //$NON-NLS-1$
   String EMPTY_VALUE_2 = ""; //$NON-NLS-1$
   String EMPTY_VALUE_3 = ""; //$NON-NLS-1$
   String XSD_1999_URI  = "http://www.w3.org/1999/XMLSchema"; //$NON-NLS-1$
   String W3C_BASE_URI  = "http://www.w3.org"; //$NON-NLS-1$
   String XSD_2001_URI     = "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$
}
