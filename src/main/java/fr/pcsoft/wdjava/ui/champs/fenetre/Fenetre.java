package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * A window, as the focus managers see it: WDFenetre implements it.
 */
public interface Fenetre
{
	public Champ getChampNavigableSuivant();

	public Champ getChampNavigablePrecedent();
}
