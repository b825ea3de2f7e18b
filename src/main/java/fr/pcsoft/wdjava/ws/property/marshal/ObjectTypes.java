/*
 * Serialises dates, date-times, times and durations. register binds each of the four value classes
 * to its XSD name in the XSD 2001 namespace, so that the envelope uses this marshal for them.
 */
package fr.pcsoft.wdjava.ws.property.marshal;

import fr.pcsoft.wdjava.ws.a.schema.DataType;
import fr.pcsoft.wdjava.ws.property.DateTimeValue;
import fr.pcsoft.wdjava.ws.property.DateValue;
import fr.pcsoft.wdjava.ws.property.DurationValue;
import fr.pcsoft.wdjava.ws.property.TimeValue;
import fr.pcsoft.wdjava.xml.XmlSchemaUris;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Traduction des dates, heures et durées : leur texte XML Schema.
 */
public class ObjectTypes implements Marshal
{
	@Override
	public void writeInstance(XmlSerializer writer, Object instance) throws IOException
	{
		// The element's text is whatever the value class's toString produces, so that method
		// decides the lexical form sent.
		writer.text(instance.toString());
	}

	@Override
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping(XmlSchemaUris.XSD_2001_URI, DataType.DATE_TIME.toString(), DateTimeValue.class, this);
		envelope.addMapping(XmlSchemaUris.XSD_2001_URI, DataType.DATE.toString(), DateValue.class, this);
		envelope.addMapping(XmlSchemaUris.XSD_2001_URI, DataType.TIME.toString(), TimeValue.class, this);
		envelope.addMapping(XmlSchemaUris.XSD_2001_URI, DataType.DURATION.toString(), DurationValue.class, this);
	}
}
