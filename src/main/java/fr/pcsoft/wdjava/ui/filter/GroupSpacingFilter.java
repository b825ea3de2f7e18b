/*
 * Upper-cases the incoming text and, for a single typed digit or space, appends a space once the
 * displayed text without spaces reaches a length of 3 modulo 4, so groups of four form as the user
 * types. Longer input is only upper-cased.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre passant le texte en majuscules et insérant un espace tous les quatre
 * caractères.
 * </p>
 */
class GroupSpacingFilter implements MaskFilter {
	final InputMask filterFabric;

	GroupSpacingFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		String __sTexteBase = texteBase.toUpperCase();
		if (__sTexteBase.length() != 1) {
			return __sTexteBase;
		}
		char __pCaractereSaisi = __sTexteBase.charAt(0);
		if ((Character.isDigit(__pCaractereSaisi))
				|| (__pCaractereSaisi == '\u0020')) {
			String __sTexteSaisie = __oChampSaisie.getTexteAffiche();
			String __sLeft = Encoding.replace(__sTexteSaisie, " ", "");
			int __iLg = __sLeft.length();

			// E.g. seven characters without spaces (7 % 4 == 3): the eighth closes a group and a
			// space follows; from 42 characters on, no space is added.
			if ((__iLg % 4 == 3) && (__iLg < 42)) {
				__sTexteBase += " ";
				InputMask.selection[0] = (__sTexteSaisie.length() + 2);
				InputMask.selection[1] = (__sTexteSaisie.length() + 2);
			}

		}
		return __sTexteBase;

	}
}
