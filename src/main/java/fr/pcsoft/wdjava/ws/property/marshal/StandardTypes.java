/*
 * Serialises Double values as xsd:double in the XSD 2001 namespace.
 */
package fr.pcsoft.wdjava.ws.property.marshal;

import fr.pcsoft.wdjava.ws.a.schema.DataType;
import fr.pcsoft.wdjava.xml.XmlSchemaUris;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Traduction des réels : xsd:double (INF, -INF et NaN selon XML Schema).
 */
public class StandardTypes implements Marshal
{
	@Override
	public void writeInstance(XmlSerializer writer, Object instance) throws IOException
	{
		double value = ((Double) instance).doubleValue();
		// Infinities become INF and -INF; NaN and finite values go through String.valueOf, which
		// gives "NaN" or forms such as "1.0E10".
		writer.text(Double.isInfinite(value) ? (value > 0 ? "INF" : "-INF") : String.valueOf(value));
	}

	@Override
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping(XmlSchemaUris.XSD_2001_URI, DataType.DOUBLE.toString(), Double.class, this);
	}
}
