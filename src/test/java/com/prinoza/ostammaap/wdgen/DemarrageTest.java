package com.prinoza.ostammaap.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import example.service.WsOstammaapServer;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, as the README runs it: the launcher checks the version with the web service (its stand-in on
 * this machine, reached through the JVM's HTTP proxy setting), then opens the first window, WIN_Menu. The check reads
 * the service's WSDL from its associated raw resource; the WSDL's hidden element names stop WsdlParser at the root
 * element, so the call ends in a reported error and the start goes on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemarrageTest
{
	@Test
	public void demarrer() throws Exception
	{
		WsOstammaapServer serveur = WsOstammaapServer.start(0, 1);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(serveur.getPort()));
		Activity lanceur;
		try
		{
			lanceur = Robolectric.buildActivity(GWDPostammaap.WDLanceur.class).setup().get();
		}
		finally
		{
			serveur.stop();
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
		assertTrue(WDErreurManager.getLastError().contains("consultarVersion"));
		File wsdl = new File(lanceur.getCacheDir(), "wsOstammaap.wsdl");
		assertTrue(new String(Files.readAllBytes(wsdl.toPath()), "UTF-8").contains("consultarVersion"));
		Intent intent = shadowOf(lanceur).getNextStartedActivity();
		assertEquals(GWDFWIN_Menu.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());
		assertTrue(lanceur.isFinishing());
		Activity activite = Robolectric.buildActivity(GWDFWIN_Menu.WDActiviteFenetre.class, intent).setup().get();
		assertEquals("Menu", activite.getTitle().toString());
		System.out.println("Window opened: " + GWDPostammaap.getInstance().mWD_WIN_Menu.getName() + " - " + activite.getTitle());
		System.out.println("Screen: " + Ecran.png(activite, "start").getAbsolutePath());
	}
}
