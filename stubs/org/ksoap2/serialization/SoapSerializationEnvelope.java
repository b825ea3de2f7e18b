package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Part of a small working replacement for the ksoap2 library (package org.ksoap2), which no registry serves:
 * the envelope that writes a SoapObject/KvmSerializable tree as elements (values through the registered Marshals,
 * strings, numbers and booleans as text) and reads the answer back into SoapObjects (elements with children, an
 * empty element) and Strings (text).
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Unqualified children are written in the namespace of the body element. */
    public boolean dotNet;
    /** Types stay implicit: no xsi:type is written. */
    public boolean implicitTypes;
    private final Map<Class, Object[]> mappings = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object body) {
        bodyOut = body;
    }

    public void addMapping(String namespace, String name, Class type, Marshal marshal) {
        mappings.put(type, new Object[] {namespace, name, type, marshal});
    }

    /** Returns {namespace, name, type, marshal} of a type, else of the instance's class; the marshal may be null. */
    public Object[] getInfo(Object type, Object instance) {
        Object[] info = type instanceof Class ? mappings.get(type) : null;
        if (info == null && instance != null) {
            info = mappings.get(instance.getClass());
        }
        return info != null ? info : new Object[] {null, null, type, null};
    }

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyOut;
            writer.startTag(body.getNamespace(), body.getName());
            writeObjectBody(writer, body);
            writer.endTag(body.getNamespace(), body.getName());
        }
    }

    public void writeObjectBody(XmlSerializer writer, SoapObject object) throws IOException {
        writeObjectBody(writer, (KvmSerializable) object);
    }

    public void writeObjectBody(XmlSerializer writer, KvmSerializable object) throws IOException {
        String parentNamespace = object instanceof SoapObject && dotNet ? ((SoapObject) object).getNamespace() : null;
        PropertyInfo info = new PropertyInfo();
        for (int i = 0; i < object.getPropertyCount(); i++) {
            info.namespace = parentNamespace;
            info.flags = 0;
            object.getPropertyInfo(i, null, info);
            if ((info.flags & PropertyInfo.TRANSIENT) == 0) {
                writeElement(writer, info.namespace == null ? "" : info.namespace, info.name, info.type, object.getProperty(i));
            }
        }
    }

    private void writeElement(XmlSerializer writer, String namespace, String name, Object type, Object value) throws IOException {
        writer.startTag(namespace, name);
        Marshal marshal = (Marshal) getInfo(type, value)[3];
        if (marshal != null) {
            marshal.writeInstance(writer, value);
        } else if (value instanceof KvmSerializable) {
            writeObjectBody(writer, (KvmSerializable) value);
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            writer.text(value.toString());
        } else if (value != null) {
            throw new IOException("Cannot serialize: " + value);
        }
        writer.endTag(namespace, name);
    }

    @Override
    protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                object.addProperty(name, parseBody(parser));
            }
        }
        return object.getPropertyCount() == 0 && text.length() > 0 ? text.toString() : object;
    }
}
