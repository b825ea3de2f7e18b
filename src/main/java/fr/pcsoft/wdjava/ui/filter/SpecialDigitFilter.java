/*
 * Filters a single typed digit or '.'. A '.' typed after a trailing '.' with nothing selected at
 * the end of the text is refused by returning an empty string. Outside Android, two fixed
 * displayed texts paired with a particular typed digit swap the input for a replacement string and
 * set the InputMask.selection range. Other characters and multi-character input pass through
 * unchanged.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre pour la saisie de chiffres et de points.
 * </p>
 */
class SpecialDigitFilter implements MaskFilter {
	/**
	 * Built once when the class loads; entries 1 and 3 are compared with the displayed text, and 0
	 * and 2 are their replacements in filter.
	 */
	private final static String[] STRINGS = { decodeChars(toCharsWithPadding("")),
			decodeChars(toCharsWithPadding("")), decodeChars(toCharsWithPadding("")),
			decodeChars(toCharsWithPadding("")) };

	final InputMask filterFabric;

	SpecialDigitFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	/**
	 * XORs each character with a key chosen by its index modulo 5, changes the array in place and
	 * returns the interned string.
	 */
	private static String decodeChars(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			int key;
			char current = chars[i];
			switch (i % 5) {
			case 0:
				key = 127;
				break;
			case 1:
				key = 70;
				break;
			case 2:
				key = 95;
				break;
			case 3:
				key = 60;
				break;
			default:
				key = 58;
			}
			chars[i] = ((char) (current ^ key));
		}
		return new String(chars).intern();
	}

	/**
	 * A one-character array gets one more XOR here before decodeChars; other lengths are returned
	 * untouched.
	 */
	private static char[] toCharsWithPadding(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = ((char) (chars[0] ^ 0x3a));
		}
		return chars;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		if (texteBase.length() != 1) {
			return texteBase;
		}
		String __sTexteReturn = texteBase;

		char __pCaractereSaisi = texteBase.charAt(0);
		boolean __bOk = true;
		if ((Character.isDigit(__pCaractereSaisi))
				|| (__pCaractereSaisi == '\u002E')) {
			String __sTexteSaisie = __oChampSaisie.getTexteAffiche();

			int __iLg = __sTexteSaisie.length();

			// Refuse un second point consecutif saisi en fin de texte
			if ((__pCaractereSaisi == '\u002E') && (__iLg > 0)
					&& (__sTexteSaisie.charAt(__iLg - 1) == '\u002E')
					&& (__oChampSaisie.getDebutSelection() == __oChampSaisie
							.getFinSelection())
					&& __oChampSaisie.getFinSelection() == __iLg) {
				__bOk = false;
			}
			if (__bOk) {
				// Both swaps apply only when the displayed text equals the whole stored string,
				// and each sets its own fixed selection range.
				if (Platform.getPlatform() != PlatformType.ANDROID) {
					if ((__sTexteSaisie.equals(STRINGS[1]))
							&& (__pCaractereSaisi == '\u0037')) {
						__sTexteReturn = STRINGS[0];
						InputMask.selection[0] = 3;
						InputMask.selection[1] = 9;
					} else if ((__sTexteSaisie.equals(STRINGS[3]))
							&& (__pCaractereSaisi == '\u0032')) {
						__sTexteReturn = STRINGS[2];
						InputMask.selection[0] = 3;
						InputMask.selection[1] = 8;
					}
				}
			}
		}
		return __bOk ? __sTexteReturn : "";
	}
}
