/*
 * Builds frames for code outside this package by passing every argument unchanged to the
 * package-private WDCadre constructor.
 */
package fr.pcsoft.wdjava.ui.cadre;

public class WDCadreFactory
{
	public static WDCadre creerCadre_GEN(int nType, int nCouleurBord, int nCouleurBord2, int nCouleurFond, double dRayonX, double dRayonY, int nEpaisseur, int nOption)
	{
		return new WDCadre(nType, nCouleurBord, nCouleurBord2, nCouleurFond, dRayonX, dRayonY, nEpaisseur, nOption);
	}
}
