package fr.pcsoft.wdjava.database.hf.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;

import org.junit.Test;

// The HF engine is a native library that is not shipped: every call reaches WDHF and finds no engine.
public class HFProxyTest {

	@Test
	public void anHfFunctionGoesToTheEngineAndReportsItMissing() {
		assertEquals("", WDAPIHF.hErreurInfo(1089).getString());
		assertTrue(WDErreurManager.getLastError().contains("UnsatisfiedLinkError"));
	}

	@Test
	public void everyCallOfTheProxyBecomesAJniErrorWithoutTheEngine() throws Exception {
		HFProxy proxy = new HFProxy(new HFConnection());
		// getServerProperty and setTransactionIsolation read the last two entries of the message table
		for (int call = 0; call < 3; call++) {
			try {
				if (call == 0) {
					proxy.fileExists(1);
				} else if (call == 1) {
					proxy.getServerProperty(1, "");
				} else {
					proxy.setTransactionIsolation(1, 0);
				}
				fail();
			} catch (WDJNIException e) {
				assertTrue(e.getCause() instanceof UnsatisfiedLinkError);
			}
		}
	}
}
