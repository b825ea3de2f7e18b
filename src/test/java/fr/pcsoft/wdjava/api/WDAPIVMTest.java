/*
 * Opens WIN_Menu and shows an info box, then asks for the program's end. The activity must finish
 * only after the box's positive button is pressed and the main looper has run its pending work.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.prinoza.ostammaap.wdgen.GWDFWIN_Menu;
import com.prinoza.ostammaap.wdgen.GWDPostammaap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The end of the program waits until the user has closed the box that info shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIVMTest
{
	@Test
	public void finProgrammeApresInfo()
	{
		new GWDPostammaap();
		Activity activite = Robolectric.buildActivity(GWDFWIN_Menu.WDActiviteFenetre.class).setup().get();
		WDAPIDialogue.info("Version obsoleta");
		AlertDialog boite = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Version obsoleta", ((TextView) boite.findViewById(android.R.id.message)).getText().toString());
		// The end is flagged at once, but the activity keeps running while the box is open.
		WDAPIVM.finProgramme(new WDObjet[0]);
		assertTrue(WDAPIVM.isFinProgramme());
		assertFalse(activite.isFinishing());
		boite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The finish happens in work queued on the main looper, so the looper is idled before the
		// check. Without this, isFinishing would still be false.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activite.isFinishing());
	}
}
