package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre
{
	/**
	 * Opens a child window over the current window.
	 */
	public static void ouvreFille(WDFenetre fenetre)
	{
		fenetre.ouvrir(WDActivite.getActiviteCourante(), WDActivite.getFenetreCourante());
	}
}
