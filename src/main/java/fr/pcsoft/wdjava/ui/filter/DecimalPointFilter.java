/*
 * Appends a '.' to a digit typed at the end of the field when the character before it is also a
 * digit, nothing is selected, and the displayed text has at most 12 characters. Both
 * InputMask.selection entries then move two past the selection start; input of any other length
 * passes through unchanged.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre ajoutant un point après un chiffre saisi à la suite d'un autre
 * chiffre.
 * </p>
 */
class DecimalPointFilter implements MaskFilter {
	final InputMask filterFabric;

	DecimalPointFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		if (texteBase.length() != 1) {
			return texteBase;
		}
		String __sTexteSaisie = __oChampSaisie.getTexteAffiche();
		String __sTexteReturn = texteBase;

		if ((__oChampSaisie.getDebutSelection() == __oChampSaisie
				.getFinSelection()) && (__iPos >= 1)
				&& (__iPos == __sTexteSaisie.length())
				&& (Character.isDigit(__sTexteSaisie.charAt(__iPos - 1)))
				&& (Character.isDigit(__sTexteReturn.charAt(0)))
				&& ((__sTexteSaisie.length() + 1) < 14)) {
			__sTexteReturn += "\u002E";
			InputMask.selection[0] = (__oChampSaisie.getDebutSelection() + 2);
			InputMask.selection[1] = (__oChampSaisie.getDebutSelection() + 2);
		}
		return __sTexteReturn;
	}
}
