/*
 * Checks SoapTransport against a local WsOstammaapServer that each test starts on a free port and
 * that accepts version 2 or higher. The call helper builds an Operation model by hand and puts one
 * int parameter, nVersion, into a SoapRequest. It then invokes the transport and reads the
 * envelope's bodyIn into a ComplexValue that holds one IntValue.
 */
package fr.pcsoft.wdjava.ws.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import example.service.WsOstammaapServer;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ws.WSException;
import fr.pcsoft.wdjava.ws.soap.Definitions;
import fr.pcsoft.wdjava.ws.soap.Operation;
import fr.pcsoft.wdjava.ws.soap.Parameter;
import fr.pcsoft.wdjava.ws.soap.WsdlDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoapTransportTest {
    private WsOstammaapServer server;
    private String url;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and getPort reads it back. The lowest accepted
        // version is 2, so sending 2 gets 1 (2 ≥ 2) and sending 1 gets 0.
        server = WsOstammaapServer.start(0, 2);
        // The server answers on any path, so only the client depends on this path.
        url = "http://localhost:" + server.getPort() + "/ws/service.awws";
    }

    @After
    public void stop() {
        server.stop();
    }

    /** An operation of the WSDL model, as the parser builds it: its binding in the definitions, its port. */
    private Operation operation(String name) {
        Definitions definitions = new WsdlDocument().getDefinitions();
        definitions.setTargetNamespace("urn:wsOstammaap");
        Operation operation = new Operation(name);
        operation.setBinding(definitions.addBinding("wsOstammaapSoap"));
        Parameter port = new Parameter("wsOstammaap");
        port.setAddress(url);
        operation.setService(port);
        return operation;
    }

    private int call(String name, int version) throws WSException {
        SoapRequest request = new SoapRequest(operation(name), null, null);
        IntValue parameter = new IntValue();
        parameter.setText("nVersion");
        parameter.setObject(new WDEntier4(version));
        // The parameter goes into the body under the name and value that the IntValue gives for
        // it.
        request.getBody().addProperty(parameter.getTypeName(), parameter.getValue());
        new SoapTransport(url).invoke(request);
        // The answer is read by matching the response element against a ComplexValue that holds
        // one IntValue named consultarVersionResult, for example 1.
        ComplexValue answer = new ComplexValue(1);
        IntValue result = new IntValue();
        result.setText("consultarVersionResult");
        answer.add(result);
        answer.equalsValue(request.getEnvelope().bodyIn);
        return answer.toWDObjet().getInt();
    }

    @Test
    public void theServiceAnswersOneForASupportedVersionAndZeroForAnObsoleteOne() throws Exception {
        assertEquals(1, call("consultarVersion", 2));
        assertEquals(0, call("consultarVersion", 1));
    }

    @Test
    public void aSoapFaultOrARefusedConnectionEndsInAWSException() {
        try {
            // The server answers any operation other than consultarVersion with a SOAP fault and
            // HTTP status 500.
            call("otraOperacion", 2);
            fail("a SOAP fault");
        } catch (WSException expected) {
        }
        // Once the server is stopped, the connection is refused, and that must also surface as a
        // WSException.
        server.stop();
        try {
            call("consultarVersion", 2);
            fail("connection refused");
        } catch (WSException expected) {
        }
    }
}
