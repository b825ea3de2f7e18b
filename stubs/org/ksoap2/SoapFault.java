package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Part of a small working replacement for the ksoap2 library (package org.ksoap2), which no registry serves:
 * the SOAP fault read from an answer (SOAP 1.1 faultcode/faultstring, SOAP 1.2 Code/Value and Reason/Text).
 */
public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;

    /** Reads the Fault element the parser stands on, up to its end tag. */
    public SoapFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        String part = null;
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            int level = parser.getDepth() - depth;
            if (level == 1) {
                part = name;
            }
            if (level == 1 && name.equals("faultcode") || level == 2 && part.equals("Code") && name.equals("Value")) {
                faultcode = parser.nextText();
            } else if (level == 1 && name.equals("faultstring") || level == 2 && part.equals("Reason") && name.equals("Text")) {
                faultstring = parser.nextText();
            }
        }
    }

    @Override
    public String getMessage() {
        return faultcode + ": " + faultstring;
    }
}
