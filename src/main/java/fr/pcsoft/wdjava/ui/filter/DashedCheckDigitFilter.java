/*
 * Filters each typed character of a number made of dash-separated groups, inserting the dashes
 * itself and appending a computed check digit after the fourth group. The current group is found
 * by splitting the displayed field text on '-', and its index and length decide whether the
 * character is refused (empty result), kept, or followed by a dash. Whenever text is added, both
 * entries of the static InputMask.selection are set past it. Input of any length other than one
 * character passes through unchanged.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre insérant les tirets d'un numéro et calculant sa clé de contrôle.
 * </p>
 */
class DashedCheckDigitFilter implements MaskFilter {
	final InputMask filterFabric;

	DashedCheckDigitFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		if (texteBase.length() != 1) {
			return texteBase;
		}
		char __pCaractereSaisi = texteBase.charAt(0);
		String __sTexteFinal = texteBase;

		if ((Character.isDigit(__pCaractereSaisi))
				|| (__pCaractereSaisi == '\u002D')) {
			int ifind = 0;
			String __sTexteSaisie = __oChampSaisie.getTexteAffiche();
			// The -1 limit keeps a trailing empty group, so "123-" splits into "123" and "", and
			// the typed character counts as the first one of group 1.
			String[] __tsParts = __sTexteSaisie
					.split("\u002D", -1);
			ifind = __tsParts.length - 1;
			String __sLeft = __tsParts[ifind];

			int _ilg = 0;

			_ilg = __sLeft.length();

			switch (ifind) {
				case 0:
					// Group 0 is full at three characters, so anything but a dash is refused by
					// returning an empty string.
					if ((_ilg == 3) && (__pCaractereSaisi != '\u002D')) {
						return "";
					}
					// Typing the third digit also appends a dash: with "12" displayed and '3'
					// typed, the result is "3-" and both selection entries become 4.
					if (Character.isDigit(__pCaractereSaisi)
							&& (_ilg == 2)) {
						__sTexteFinal += "\u002D";
						InputMask.selection[0] = (__sTexteSaisie.length() + 2);
						InputMask.selection[1] = (__sTexteSaisie.length() + 2);
					}
					break;
				case 1:
					if ((_ilg == 5) && (__pCaractereSaisi != '\u002D')) {
						return "";
					}
					if (Character.isDigit(__pCaractereSaisi)
							&& (_ilg == 4)) {
						__sTexteFinal += "\u002D";
						InputMask.selection[0] = (__sTexteSaisie.length() + 2);
						InputMask.selection[1] = (__sTexteSaisie.length() + 2);
						return __sTexteFinal;
					}
					break;
				case 2:
					// Group 2 shares an eight-character budget with group 1, so after a
					// five-character group 1 it is full at three.
					if ((_ilg == 8 - __tsParts[1].length())
							&& (__pCaractereSaisi != '\u002D')) {
						return "";
					}
					if (Character.isDigit(__pCaractereSaisi)
							&& (_ilg == 7 - __tsParts[1].length())) {
						__sTexteFinal += "\u002D";
						InputMask.selection[0] = (__sTexteSaisie.length() + 2);
						InputMask.selection[1] = (__sTexteSaisie.length() + 2);
						return __sTexteFinal;
					}
					break;
				case 3:
					// Group 3 gets what is left of nine after groups 1 and 2, e.g. a single
					// character after groups of five and three.
					if ((_ilg == 9
							- (__tsParts[1].length() + __tsParts[2]
									.length()))
							&& (__pCaractereSaisi != '\u002D')) {
						return "";
					}
					if (Character.isDigit(__pCaractereSaisi)
							&& (_ilg == 8
									- (__tsParts[1]
											.length() + __tsParts[2]
											.length()))) {

						__sTexteFinal += "\u002D";

						int __iLengthSeparateur = 0;
						String __sClef = null;

						// Recompose le texte complet pour calculer la clé
						StringBuffer sb = new StringBuffer();
						// Rebuilds the text as it will read once inserted at __iPos, then strips
						// the dashes, so the sum covers every digit including the one just typed;
						// __iPos must lie within the displayed text.
						sb
								.append(__sTexteSaisie
										.substring(
												0,
												__iPos))
								.append(__sTexteFinal)
								.append(
										__sTexteSaisie
												.substring(
														__iPos));
						String __sChiffres = Encoding
								.replace(
										sb.toString(),
										"\u002D",
										"");

						__iLengthSeparateur = __sChiffres
								.length();

						int __iSomme = 0;
						for (int i = 0; i < __iLengthSeparateur; i++) {
							char _cValeur = __sChiffres.charAt(i);
							if (i % 2 == 0) {
								__iSomme += Character.digit(_cValeur, 10);
							} else {
								__iSomme += 3 * Character.digit(_cValeur, 10);
							}
						}

						// Even-index digits weigh 1 and odd-index digits weigh 3; the key is 10
						// minus the sum modulo 10, with 10 folded to 0: digits 1,2,3 give 1+6+3=10
						// and key 0, while digits 1,2 give 7 and key 3.
						int __iDiff = 10 - (__iSomme % 10);
						if (__iDiff == 10) {
							__iDiff = 0;
						}
						if (__iDiff != 10) {
							__sClef = __sTexteFinal + Integer.toString(__iDiff);
						} else {
							__sClef = __sTexteFinal + "";
						}

						InputMask.selection[0] = (__sTexteSaisie.length() + __sClef
								.length());
						InputMask.selection[1] = (__sTexteSaisie.length() + __sClef
								.length());

						return __sClef;
					}
					break;
				case 4:
					if (!Character.isDigit(__pCaractereSaisi)) {
						return "";
					}
					break; // tout doit etre digit

			}
		}
		return __sTexteFinal;
	}
}
