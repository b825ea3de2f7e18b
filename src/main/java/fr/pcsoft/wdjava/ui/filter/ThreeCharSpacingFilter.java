/*
 * Rebuilds the whole text with a space before the fourth, seventh and every later third character,
 * e.g. "1234567" becomes "123 456 7"; spaces already present are counted like any other character.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre insérant un espace tous les trois caractères.
 * </p>
 */
class ThreeCharSpacingFilter implements MaskFilter {
	final InputMask filterFabric;

	ThreeCharSpacingFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		final int __iLongueur = texteBase.length();
		char __c;
		int __iCountChar = 0;

		StringBuffer __sbReturn = new StringBuffer(__iLongueur + 2);
		for (int i = 0; i < __iLongueur; i++) {
			__c = texteBase.charAt(i);
			if (__iCountChar > 0 && __iCountChar % 3 == 0) {
				__sbReturn.append(' ');
			}
			__sbReturn.append(__c);
			__iCountChar++;
		}
		return __sbReturn.toString();
	}
}
