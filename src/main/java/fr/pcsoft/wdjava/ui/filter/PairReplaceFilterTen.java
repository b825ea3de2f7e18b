/*
 * Hands typed text to Encoding.replace with the two CODES strings, first before second. Both
 * strings are decoded once when the class loads, which is the only call of decode and toChars.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class PairReplaceFilterTen implements MaskFilter {
	final InputMask mask;

	PairReplaceFilterTen(InputMask owner) {
		mask = owner;
	}
	
	@Override
	public String filter(String text, int position, ChampSaisie field) {
		return fr.pcsoft.wdjava.core.utils.Encoding.replace(text, CODES[0], CODES[1]);
	}
	
	// Déchiffrement XOR avec une clé tournante de 5 valeurs
	private static String decode(char[] chars) {
		final int length = chars.length;
		char current;
		for (int index = 0;length>index; index++) {
			current = chars[index];
			// The key repeats every five characters, so index 7 uses the key for 7 % 5 = 2.
			switch (index % 5) {
				case 0:
					current = (char) (current ^ 0x64);
					break;
				case 1:
					current = (char) (current ^ 0x6c);
					break;
				case 2:
					current = (char) (current ^ 0x66);
					break;
				case 3:
					current = (char) (current ^ 0x4d);
					break;
				default:
					current = (char) (current ^ 0x19);
			}
			chars[index] = current;
		}
		return new String(chars).intern();
	}
	
	
	private static char[] toChars(String s) {
		final char[] chars = s.toCharArray();
		// A single-character input is first XORed with the fifth key's value, then with the first
		// key inside decode.
		if (chars.length == 1) chars[0] = (char) (chars[0] ^ 0x19);
		return chars;
	}

	private static final String[] CODES = {decode(toChars("")), decode(toChars(""))};
}
