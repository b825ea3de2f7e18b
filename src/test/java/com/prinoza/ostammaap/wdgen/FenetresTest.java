/*
 * Opens each window of the project from its own activity. It checks that the window object is
 * bound to that activity and that the activity shows the window's non-empty title. Windows are
 * found by reflection over the public fields of GWDPostammaap whose type is a WDFenetre. Each
 * field type names a nested WDActiviteFenetre class.
 */
package com.prinoza.ostammaap.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.lang.reflect.Field;

/**
 * Each of the project's 19 windows opens from its own activity, with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class FenetresTest
{
	@Test
	public void chaqueFenetreOuvreSonActivite() throws Exception
	{
		GWDPostammaap projet = new GWDPostammaap();
		projet.declarerRessources();
		GWDPostammaap.vWD_gstAfil = new GWDCSTAfiliado();
		// A window that is not open is reported by its name, and the caller goes on.
		assertSame(projet.mWD_WIN_Mis_tramites, projet.getWIN_Mis_tramites());
		// The getter returns the field even for a window that is not open yet, and leaves a
		// message with the window's name instead of throwing.
		assertTrue(WDErreurManager.getLastError().contains("WIN_Mis_trámites"));
		int nFenetres = 0;
		for (Field champ : GWDPostammaap.class.getFields())
		{
			if (!WDFenetre.class.isAssignableFrom(champ.getType()))
			{
				continue;
			}
			// The activity class is found by name as the window class's nested WDActiviteFenetre.
			// asSubclass throws ClassCastException if that class is not a WDActivite.
			Class<? extends Activity> classeActivite = Class.forName(champ.getType().getName() + "$WDActiviteFenetre").asSubclass(WDActivite.class);
			Activity activite = Robolectric.buildActivity(classeActivite).setup().get();
			WDFenetre fenetre = (WDFenetre) champ.get(projet);
			assertSame(activite, fenetre.getActivite());
			assertFalse(fenetre.getTitre().isEmpty());
			assertEquals(fenetre.getTitre(), activite.getTitle().toString());
			nFenetres++;
		}
		assertEquals(19, nFenetres);
		// The last error is emptied first, so the empty result below shows that the getter reports
		// nothing once its window has been opened by the loop.
		WDErreurManager.signalError("");
		projet.getWIN_Mis_tramites();
		assertEquals("", WDErreurManager.getLastError());
	}
}
