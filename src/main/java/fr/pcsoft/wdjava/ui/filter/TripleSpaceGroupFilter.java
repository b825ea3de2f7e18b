/*
 * Puts a space before the 4th, 7th and 10th characters of any kind, so 1234567890123 becomes 123
 * 456 789 0123.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class TripleSpaceGroupFilter implements MaskFilter {
	final InputMask mask;
	TripleSpaceGroupFilter(InputMask owner) {
		mask = owner;
	}

	@Override
	public String filter(String text, int position, ChampSaisie field) {
		final int length = text.length();
		// The extra capacity of 3 fits the most spaces that can be added.
		StringBuffer buf = new StringBuffer(length+3);
		int count = 0;
		for (int i = 0;i<length;i++) {
			char current = text.charAt(i);
			if (count>0 && count%3==0) {if (count<=9) buf.append(' ');}
			buf.append(current);
			count++;
		}
		return buf.toString();
	}
	
}
