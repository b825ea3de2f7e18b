package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class WDAPIZoneRepetee
{
	/**
	 * Adds a row to a repeater; the values go to its attributes in their order.
	 */
	public static void zoneRepeteeAjouteLigne(WDZoneRepetee zoneRepetee, WDObjet[] tabValeurs)
	{
		zoneRepetee.ajouterLigne(tabValeurs);
	}
}
