/*
 * Passes the filtered text to Encoding.replaceChars with STRINGS[1] and STRINGS[0], two strings
 * built once when the class loads; the position and field arguments do not change the result.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre remplaçant des caractères du texte saisi.
 * </p>
 */
class ReplaceMarkerFilter implements MaskFilter {
	private final static String[] STRINGS = { decodeChars(toCharsWithPadding("")),
			decodeChars(toCharsWithPadding("")) };

	final InputMask filterFabric;

	ReplaceMarkerFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	/**
	 * Each character is XORed with a key chosen by its index modulo 5; the array is changed in
	 * place and the interned string is returned.
	 */
	private static String decodeChars(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			int key;
			char current = chars[i];
			switch (i % 5) {
			case 0:
				key = 2;
				break;
			case 1:
				key = 37;
				break;
			case 2:
				key = 125;
				break;
			case 3:
				key = 123;
				break;
			default:
				key = 16;
			}
			chars[i] = ((char) (current ^ key));
		}
		return new String(chars).intern();
	}

	/**
	 * Only a one-character array gets one more XOR here before decodeChars; any other length
	 * passes through.
	 */
	private static char[] toCharsWithPadding(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = ((char) (chars[0] ^ 0x10));
		}
		return chars;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		return Encoding.replaceChars(texteBase, STRINGS[1],
				STRINGS[0]);
	}
}
