/*
 * Sets up a window named WIN_Cartilla_sesion with initial size 320, 480, and lets its activity
 * class reach the window object held in GWDPostammaap.getInstance().
 */
package com.prinoza.ostammaap.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWIN_Cartilla_sesion extends WDFenetre
{
	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_Cartilla_sesion");
		super.setTitre("Cartilla_sesion");
		super.setTailleInitiale(320,480);
		super.terminerInitialisation();
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Looked up again on each call rather than cached.
			return GWDPostammaap.getInstance().mWD_WIN_Cartilla_sesion;
		}
	}
}
