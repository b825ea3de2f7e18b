package fr.pcsoft.wdjava.ws.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.pcsoft.wdjava.ws.a.schema.Target;
import fr.pcsoft.wdjava.xml.QualifiedName;
import fr.pcsoft.wdjava.xml.XmlSchemaUris;

import org.junit.Test;

public class ServiceRegistryTest {
    /** A WSDL without types: no schema was added, a look-up finds nothing; XML Schema's own types are always known. */
    @Test
    public void lookUpsWithoutSchemasFindNothingButTheXmlSchemaTypes() {
        ServiceRegistry types = new WsdlDocument().getDefinitions().getTypes();
        assertNull(types.resolveType(new QualifiedName("urn:t", "Item")));
        assertNull(types.resolveNode(new QualifiedName("urn:t", "item")));
        Target integer = types.resolveType(new QualifiedName(XmlSchemaUris.XSD_2001_URI, "int"));
        assertEquals("int", integer.getPath());
    }
}
