package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * What a window takes from its template: WDFenetre implements it.
 */
public interface Gabarit
{
	public String getNomGabarit();
}
