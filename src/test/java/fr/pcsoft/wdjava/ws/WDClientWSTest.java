package fr.pcsoft.wdjava.ws;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prinoza.ostammaap.R;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WDClientWSTest {
    static class Projet extends WDProjet {
        @Override
        public String getNomAPK() {
            return "ostammaap";
        }

        @Override
        public boolean isActiveThemeMaterialDesign() {
            return false;
        }
    }

    /**
     * The start's version check, as the project declares it: the WSDL is read from its associated raw resource; its
     * hidden element names stop WsdlParser at the root element, so the call ends in the reported error and gives a
     * value that is not 0: the start goes on.
     */
    @Test
    public void theVersionCheckReadsTheAssociatedWsdlAndEndsInAReportedErrorThatLetsTheStartGoOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationManager.getInstance().setContext(context);
        String address = "http://service.example:8089/ws/service.awws?wsdl";
        new Projet().ajouterFichierAssocie(address.toUpperCase(), R.raw.wsostammaap_1, "");
        WDWSManager.declarerWebService("wsOstammaap", address);
        WDObjet answer = WDWSManager.getClientWS("wsOstammaap", "wsOstammaap").invoquerMethode("consultarVersion", new WDEntier4(1));
        assertFalse(answer.opEgal(0));
        assertTrue(WDErreurManager.getLastError().contains("consultarVersion"));
        File wsdl = new File(context.getCacheDir(), "wsOstammaap.wsdl");
        assertTrue(new String(Files.readAllBytes(wsdl.toPath()), "UTF-8").contains("consultarVersion"));
    }
}
