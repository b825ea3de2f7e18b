/*
 * Writes the optional version tag and then the serialized envelope in UTF-8. It posts them with a
 * Content-Type that depends on the SOAP version: for 1.2 the action is inside Content-Type, for
 * 1.1 it goes in a SOAPAction header. An answer that fails to parse with a status of 300 or more
 * becomes a plain status IOException.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Part of a small working replacement for the ksoap2 library (package org.ksoap2), which no registry serves:
 * posts a SOAP envelope over HTTP and reads the answer into the envelope; a SOAP fault is thrown.
 */
public class HttpTransportSE {
    public boolean debug;
    public String requestDump;
    protected final String url;
    protected final int timeout;
    private String userAgent;
    private String xmlVersionTag = "";

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setXmlVersionTag(String tag) {
        xmlVersionTag = tag;
    }

    public String getPath() {
        try {
            return new URL(url).getPath();
        } catch (IOException e) {
            return url;
        }
    }

    protected ServiceConnection getServiceConnection() throws IOException {
        return new ServiceConnection(url, timeout);
    }

    /** Sends the envelope's body, fills its bodyIn from the answer and returns the answer's headers. */
    public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException {
        byte[] request = createRequestData(envelope);
        requestDump = debug ? new String(request, StandardCharsets.UTF_8) : null;
        ServiceConnection connection = getServiceConnection();
        try {
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (envelope.version == SoapEnvelope.VER12) {
                connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8" + (soapAction != null ? ";action=\"" + soapAction + "\"" : ""));
            } else {
                connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
                connection.setRequestProperty("SOAPAction", "\"" + (soapAction != null ? soapAction : "") + "\"");
            }
            if (headers != null) {
                for (Object header : headers) {
                    connection.setRequestProperty(((HeaderProperty) header).getKey(), ((HeaderProperty) header).getValue());
                }
            }
            try (OutputStream out = connection.openOutputStream(request.length)) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            try (InputStream in = connection.openInputStream()) {
                XmlPullParser parser = new KXmlParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                parser.setInput(in, null);
                envelope.parse(parser);
            } catch (XmlPullParserException | IOException e) {
                if (status >= 300) {
                    throw new IOException("HTTP status " + status + " from " + url);
                }
                throw e;
            }
            if (envelope.bodyIn instanceof SoapFault) {
                throw (SoapFault) envelope.bodyIn;
            }
            return connection.getResponseProperties();
        } finally {
            connection.disconnect();
        }
    }

    private byte[] createRequestData(SoapEnvelope envelope) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (xmlVersionTag != null) {
            bytes.write(xmlVersionTag.getBytes(StandardCharsets.UTF_8));
        }
        KXmlSerializer writer = new KXmlSerializer();
        writer.setOutput(bytes, "UTF-8");
        envelope.write(writer);
        writer.flush();
        return bytes.toByteArray();
    }
}
