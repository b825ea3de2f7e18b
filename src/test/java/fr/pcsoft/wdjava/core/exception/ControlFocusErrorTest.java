/*
 * Builds the view of a multi-line edit field, then checks that ControlFocusError.restoreFocus
 * gives the focus to that view.
 */
package fr.pcsoft.wdjava.core.exception;

import static org.junit.Assert.assertTrue;

import android.view.View;

import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlFocusErrorTest {
	@Test
	public void givesTheFocusBackToItsControl() {
		WDChampSaisieMultiLigne field = new WDChampSaisieMultiLigne();
		// construireVue is called first, so the field has a view for restoreFocus to focus.
		View view = field.construireVue(RuntimeEnvironment.getApplication());
		new ControlFocusError(field).restoreFocus();
		assertTrue(view.hasFocus());
	}
}
