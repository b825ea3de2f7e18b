package com.prinoza.ostammaap.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prinoza.ostammaap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * WIN_RequisitosReintegro opened from its activity shows the reimbursement requirements.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GWDFWIN_RequisitosReintegroTest
{
	@Test
	public void requisitos() throws Exception
	{
		new GWDPostammaap().declarerRessources();
		GWDFWIN_RequisitosReintegro.WDActiviteFenetre activite = Robolectric.buildActivity(GWDFWIN_RequisitosReintegro.WDActiviteFenetre.class).setup().get();
		GWDFWIN_RequisitosReintegro fenetre = GWDPostammaap.getInstance().mWD_WIN_RequisitosReintegro;
		Ecran.png(activite, "requisitos_reintegro");
		assertEquals("RequisitosReintegro", activite.getTitle().toString());
		EditText saisie = (EditText) ((ViewGroup) fenetre.mWD_EDT_requisitos.getVue()).getChildAt(1);
		String strTexte = saisie.getText().toString();
		assertTrue(strTexte.startsWith("SOLICITUD DE REINTEGROS\r\n"));
		assertTrue(strTexte.endsWith("fecha de emisión de la factura."));
		// The whole text is there, and what the field does not show is reached by scrolling.
		assertTrue(saisie.canScrollVertically(1));
		int[] tabPosition = new int[2];
		saisie.getLocationInWindow(tabPosition);
		assertTrue(tabPosition[1] >= activite.getActionBar().getHeight());
		// The background image, named by a path in another letter case, is its associated placeholder drawable.
		assertEquals(R.drawable.fondomenucuerpo_3, fenetre.getProjet().getIdFichierAssocie("C:\\My Mobile Projects\\ostammaap\\fondoMenuCuerpo.png"));
		assertEquals(2, ((LayerDrawable) ((ViewGroup) activite.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getNumberOfLayers());
		// The control's own setters took its name, not the window's.
		assertEquals("EDT_requisitos", fenetre.mWD_EDT_requisitos.getName());
		assertEquals("WIN_RequisitosReintegro", fenetre.getName());
	}
}
