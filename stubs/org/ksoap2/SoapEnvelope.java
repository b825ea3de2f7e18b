package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Part of a small working replacement for the ksoap2 library (package org.ksoap2), which no registry serves:
 * the SOAP envelope (version 1.1 or 1.2) that is written around the request body and read around the answer.
 */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    /** The object written into the Body. */
    public Object bodyOut;
    /** What the answer's Body held: a SoapFault, a SoapObject, a String, or null. */
    public Object bodyIn;
    public final int version;
    public final String env;

    public SoapEnvelope(int version) {
        this.version = version;
        this.env = version == VER12 ? ENV12 : ENV11;
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("v", env);
        writer.startTag(env, "Envelope");
        writer.startTag(env, "Header");
        writer.endTag(env, "Header");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut != null) {
            writer.text(bodyOut.toString());
        }
    }

    /** Reads a whole envelope; the Body's first element becomes bodyIn. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG && !parser.getName().equals("Body")) {
            skip(parser);
        }
        parser.require(XmlPullParser.START_TAG, env, "Body");
        bodyIn = null;
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            bodyIn = parser.getName().equals("Fault") && env.equals(parser.getNamespace()) ? new SoapFault(parser) : parseBody(parser);
        }
    }

    /** Reads the element the parser stands on, up to its end tag. */
    protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        return parser.nextText();
    }

    protected static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
        }
    }
}
