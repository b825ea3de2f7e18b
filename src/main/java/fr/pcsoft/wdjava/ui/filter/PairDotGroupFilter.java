/*
 * Reduces the input to its digits and regroups them in pairs counted from the right, separated by
 * dots, so 12345 becomes 1.23.45.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class PairDotGroupFilter implements MaskFilter {
	final InputMask mask;
	PairDotGroupFilter(InputMask owner) {
		mask = owner;
	}

	@Override
	public String filter(String text, int position, ChampSaisie field) {
		if (text.equals("")) return text;

	 	StringBuffer result = new StringBuffer();
		int length = text.length();
		StringBuffer digits = new StringBuffer();
		int start = 0;
		for (int i = 0;i<length;i++) {
			char current = text.charAt(i);
			if (Character.isDigit(current)) digits.append(current);
		}

		// Input without digits leaves length 0, so the result is empty.
		length = digits.length();
		int index = 0;

		// si impair
		if ((length%2) != 0) {
			result.append(digits.charAt(start));
			// A lone digit gets no dot, so 7 stays 7.
			if (length>1) result.append('.');
			index++;
		}

		while (index<length) {
			result.append(digits.charAt(index++));
			result.append(digits.charAt(index++));
			if (index<length) result.append('.');
		}

		return result.toString();
	}
	
}
