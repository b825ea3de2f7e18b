/*
 * Opens WIN_Mi_Plan under Robolectric for three plan descriptions. It checks the plan label, the
 * rows of the looper LOOP_plan and whether BTN_LinkPlanSup shows. ouvrir declares the project's
 * resources again and puts a member with the given plan in the global vWD_gstAfil before it builds
 * the activity. It then keeps the activity and the window object for the helpers, which walk the
 * looper's view tree.
 */
package com.prinoza.ostammaap.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * WIN_Mi_Plan opened from its activity for a member of each plan.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GWDFWIN_Mi_PlanTest
{
	private GWDFWIN_Mi_Plan.WDActiviteFenetre activite;
	private GWDFWIN_Mi_Plan fenetre;

	private void ouvrir(String strPlan)
	{
		new GWDPostammaap().declarerRessources();
		GWDCSTAfiliado afiliado = new GWDCSTAfiliado();
		afiliado.mWD_sDescPlan.setValeur(new WDChaineU(strPlan));
		GWDPostammaap.vWD_gstAfil = afiliado;
		activite = Robolectric.buildActivity(GWDFWIN_Mi_Plan.WDActiviteFenetre.class).setup().get();
		fenetre = GWDPostammaap.getInstance().mWD_WIN_Mi_Plan;
	}

	private ViewGroup lignes()
	{
		// The looper's view holds the row container as its first child, and each row is a
		// ViewGroup of labels.
		return (ViewGroup) ((ViewGroup) fenetre.mWD_LOOP_plan.getVue()).getChildAt(0);
	}

	/** The text of a row's label: 0 STC_Nomfbre (item), 1 STC_Parentesco (detail), 2 STC_titulo (heading). */
	private String texte(int nLigne, int nLibelle)
	{
		return ((TextView) ((ViewGroup) lignes().getChildAt(nLigne)).getChildAt(nLibelle)).getText().toString();
	}

	private int visibiliteBouton()
	{
		return fenetre.mWD_BTN_LinkPlanSup.getVue().getVisibility();
	}

	@Test
	public void planClasico() throws Exception
	{
		ouvrir("AMMA PLAN CLASICO PRINOZA");
		Ecran.png(activite, "mi_plan_clasico");
		assertEquals("AMMA PLAN CLASICO PRINOZA", ((TextView) fenetre.mWD_STC_plan.getVue()).getText().toString());
		assertSame(fenetre, fenetre.mWD_STC_plan.getFenetreMere());
		assertEquals(View.VISIBLE, visibiliteBouton());
		// The classic plan gives 23 rows. Row 0 is a heading with an empty item label, and the
		// last row, index 22, is a heading too.
		assertEquals(23, lignes().getChildCount());
		assertEquals("PRESTACIONES AMBULATORIAS", texte(0, 2));
		assertEquals("", texte(0, 0));
		assertEquals("CONSULTAS AMBULATORIAS", texte(1, 0));
		assertEquals("NUTRICIÓN", texte(22, 2));

		// The button opens WIN_Asociarme over this window.
		fenetre.mWD_BTN_LinkPlanSup.getVue().performClick();
		// The click starts a new activity through an Intent, so the next started activity names
		// WIN_Asociarme's activity class.
		Intent intent = shadowOf(activite).getNextStartedActivity();
		assertEquals(GWDFWIN_Asociarme.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());
		Robolectric.buildActivity(GWDFWIN_Asociarme.WDActiviteFenetre.class, intent).setup();
		// Building that activity from the intent opens WIN_Asociarme with WIN_Mi_Plan as its
		// parent window.
		assertSame(fenetre, GWDPostammaap.getInstance().mWD_WIN_Asociarme.getFenetreMere());
	}

	@Test
	public void planSuperior() throws Exception
	{
		ouvrir("AMMA PLAN SUPERIOR PRINOZA");
		Ecran.png(activite, "mi_plan_superior");
		assertEquals(39, lignes().getChildCount());
		// For the superior plan, the button keeps its place in the layout but is hidden:
		// INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, visibiliteBouton());
		assertEquals("NUTRICIÓN", texte(38, 0));
		assertEquals("Con coseguro (*).", texte(38, 1));
	}

	@Test
	public void otroPlan()
	{
		ouvrir("AMMA PLAN CLASICO");
		// A description that is not one of the full plan names fills no rows and hides the button.
		assertEquals(0, lignes().getChildCount());
		assertEquals(View.INVISIBLE, visibiliteBouton());
	}
}
