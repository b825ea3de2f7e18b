/*
 * Appends a check digit to a single typed ASCII digit once the field shows 7 or 12 characters, and
 * sets the static InputMask.selection that every mask shares.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class CheckDigitAppendFilter implements MaskFilter {
	final InputMask mask;
	CheckDigitAppendFilter(InputMask owner) {
		mask = owner;
	}
	@Override
	public String filter(String text, int position, ChampSaisie field) {
		if (text.length() != 1) return text;
		char c = text.charAt(0);
		if (!Character.isDigit(c)) return text;
		
		String displayed = field.getTexteAffiche();
		// The check digit is computed over 8 characters, the 7 shown plus the typed digit, so the
		// selection 8 to 9 covers the two added characters.
		if (displayed.length()==7 && c>'/' && c<':' ) {
            text+=Encoding.computeCheckDigit(displayed+text);
            InputMask.selection[0]=8;
            InputMask.selection[1]=9;
            return text;
		}
		if (displayed.length()==12 && c>'/' && c<':' ) {
            text+=Encoding.computeCheckDigit(displayed+text);
            InputMask.selection[0]=13;
            InputMask.selection[1]=14;
            return text;
		}
		return text;
	}
}
