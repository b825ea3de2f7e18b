package example.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the server of the wsOstammaap web service (service.example:8089), which can't be had: a small HTTP
 * server on loopback that answers the SOAP operation consultarVersion from its input, 1 when the version sent is at
 * least the lowest version it is set to accept, 0 otherwise; any other request gets a SOAP fault. It answers in the
 * SOAP version of the request, on any path, also to proxy-form requests, so the client reaches it either through its
 * address or through the JVM's http.proxyHost/http.proxyPort.
 */
public final class WsOstammaapServer {
    private static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    private final HttpServer server;
    private final int lowestVersion;

    private WsOstammaapServer(int port, int lowestVersion) throws IOException {
        this.lowestVersion = lowestVersion;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts the stand-in on localhost; port 0 takes a free port. */
    public static WsOstammaapServer start(int port, int lowestVersion) throws IOException {
        return new WsOstammaapServer(port, lowestVersion);
    }

    /** Runs the stand-in until the JVM ends: arguments [port (8089)] [lowest version accepted (1)]. */
    public static void main(String[] args) throws IOException {
        WsOstammaapServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? Integer.parseInt(args[1]) : 1);
        System.out.println("wsOstammaap stand-in on localhost:" + server.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String env = ENV11;
        String body;
        int status = HttpURLConnection.HTTP_OK;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            env = envelope.getNamespaceURI() != null ? envelope.getNamespaceURI() : ENV11;
            Element operation = firstChild(lastChild(envelope));
            if (operation == null || !"consultarVersion".equals(operation.getLocalName())) {
                throw new IllegalArgumentException("unknown operation");
            }
            Element version = firstChild(operation);
            if (version == null) {
                throw new IllegalArgumentException("no version sent");
            }
            int answer = new BigDecimal(version.getTextContent().trim()).compareTo(BigDecimal.valueOf(lowestVersion)) >= 0 ? 1 : 0;
            String ns = operation.getNamespaceURI() != null ? operation.getNamespaceURI() : "";
            body = "<consultarVersionResponse xmlns=\"" + ns + "\"><consultarVersionResult>" + answer
                    + "</consultarVersionResult></consultarVersionResponse>";
        } catch (Exception e) {
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            String reason = String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;");
            body = ENV11.equals(env)
                    ? "<v:Fault><faultcode>v:Client</faultcode><faultstring>" + reason + "</faultstring></v:Fault>"
                    : "<v:Fault><v:Code><v:Value>v:Sender</v:Value></v:Code><v:Reason><v:Text xml:lang=\"en\">" + reason
                            + "</v:Text></v:Reason></v:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"" + env + "\"><v:Body>" + body
                + "</v:Body></v:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (ENV11.equals(env) ? "text/xml" : "application/soap+xml") + ";charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Element firstChild(Node node) {
        for (Node child = node != null ? node.getFirstChild() : null; child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        return null;
    }

    private static Element lastChild(Node node) {
        for (Node child = node.getLastChild(); child != null; child = child.getPreviousSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        return null;
    }
}
