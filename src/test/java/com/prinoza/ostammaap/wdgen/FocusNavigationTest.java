/*
 * Opens WIN_Mi_Plan for a member with a plan and moves the focus with the FocusNavigator
 * singleton. Forward moves wrap from the last navigable control back to the first, and backward
 * moves go the other way. While the navigator is inactive, focusNext moves nothing and returns
 * false.
 */
package com.prinoza.ostammaap.wdgen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
/**
 * The window in front hands its controls to the focus navigator.
 */
public class FocusNavigationTest {
	@Test
	public void movesTheFocusAmongTheWindowsNavigableControls() {
		new GWDPostammaap().declarerRessources();
		GWDCSTAfiliado afiliado = new GWDCSTAfiliado();
		afiliado.mWD_sDescPlan.setValeur(new WDChaineU("AMMA PLAN CLASICO PRINOZA"));
		GWDPostammaap.vWD_gstAfil = afiliado;
		Robolectric.buildActivity(GWDFWIN_Mi_Plan.WDActiviteFenetre.class).setup();
		GWDFWIN_Mi_Plan fenetre = GWDPostammaap.getInstance().mWD_WIN_Mi_Plan;
		FocusNavigator navigator = FocusNavigator.getInstance();

		// tab order: the button (1), then the looper (2), going round
		fenetre.mWD_BTN_LinkPlanSup.prendreFocus();
		assertTrue(navigator.focusNext());
		assertTrue(fenetre.mWD_LOOP_plan.getVue().hasFocus());
		assertTrue(navigator.focusNext());
		assertTrue(fenetre.mWD_BTN_LinkPlanSup.getVue().hasFocus());
		assertTrue(navigator.focusPrevious());
		assertTrue(fenetre.mWD_LOOP_plan.getVue().hasFocus());

		// The navigator is a shared singleton, so it is set active again at the end and later
		// tests find it working.
		navigator.setActive(false);
		assertFalse(navigator.focusNext());
		navigator.setActive(true);
	}
}
