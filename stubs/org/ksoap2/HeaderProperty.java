package org.ksoap2;

/**
 * Part of a small working replacement for the ksoap2 library (package org.ksoap2), which no registry serves:
 * one HTTP header, sent with a SOAP request or read from its answer.
 */
public class HeaderProperty {
    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
