/*
 * Serialises byte arrays as xsd:base64Binary. register maps byte[] to that name in the XSD 2001
 * namespace, and writeInstance writes the array as standard Base64 text with padding.
 */
package fr.pcsoft.wdjava.ws.property.marshal;

import fr.pcsoft.wdjava.ws.a.schema.DataType;
import fr.pcsoft.wdjava.xml.XmlSchemaUris;

import java.io.IOException;
import java.util.Base64;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Traduction des binaires : xsd:base64Binary.
 */
public class BinaryTypes implements Marshal
{
	public static final Class BYTE_ARRAY_CLASS = byte[].class;

	@Override
	public void writeInstance(XmlSerializer writer, Object instance) throws IOException
	{
		writer.text(Base64.getEncoder().encodeToString((byte[]) instance));
	}

	@Override
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping(XmlSchemaUris.XSD_2001_URI, DataType.BASE_64.toString(), BYTE_ARRAY_CLASS, this);
	}
}
