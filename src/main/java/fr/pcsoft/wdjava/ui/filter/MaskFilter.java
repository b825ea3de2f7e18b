package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

public interface MaskFilter {
	/**
	 * <p>
	 * Permet de filtrer le texte saisi selon le masque.
	 * </p>
	 * 
	 * @param texteBase
	 *            le texte à filtrer.
	 * @param iPosTexte
	 *            la position du texte à traiter.
	 * @param __oChampSaisie
	 *            le champ de saisie.
	 * @return le texte traité.
	 */
	String filter(String texteBase, int iPosTexte, ChampSaisie __oChampSaisie);
}
