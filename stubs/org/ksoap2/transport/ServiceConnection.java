/*
 * Wraps one HttpURLConnection with the same connect and read timeout. HttpTransportSE sets its
 * headers, posts through openOutputStream and then reads the status and the body.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.ksoap2.HeaderProperty;

/**
 * Part of a small working replacement for the ksoap2 library (package org.ksoap2), which no registry serves:
 * one HTTP(S) connection to the service (an HttpURLConnection, so the JVM's proxy settings apply).
 */
public class ServiceConnection {
    /**
     * Unlike ksoap2, where ServiceConnection is an interface implemented by ServiceConnectionSE,
     * this stub is itself the concrete class.
     */
    private final HttpURLConnection connection;

    public ServiceConnection(String url, int timeout) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
    }

    public void setHostnameVerifier(HostnameVerifier verifier) {
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(verifier);
        }
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
        }
    }

    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    public OutputStream openOutputStream(int length) throws IOException {
        connection.setRequestMethod("POST");
        connection.setFixedLengthStreamingMode(length);
        return connection.getOutputStream();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    /** The answer's body, also when the status is an error (a SOAP fault comes with status 500). */
    public InputStream openInputStream() throws IOException {
        InputStream error = connection.getResponseCode() >= 400 ? connection.getErrorStream() : null;
        return error != null ? error : connection.getInputStream();
    }

    public List<HeaderProperty> getResponseProperties() {
        List<HeaderProperty> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String value : entry.getValue()) {
                headers.add(new HeaderProperty(entry.getKey(), value));
            }
        }
        return headers;
    }

    public void disconnect() {
        connection.disconnect();
    }
}
