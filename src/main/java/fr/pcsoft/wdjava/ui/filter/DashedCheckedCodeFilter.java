/*
 * Guides typing of a code made of dash-separated groups, three digit groups of 9 digits in all
 * followed by a last group. A character that would overrun a group is rejected. A digit that
 * nearly fills a group gets a dash appended, and when the third group fills, a modulo-11 check
 * digit is appended as well. Each decision reads the field's displayed text and writes the cursor
 * into the static InputMask.selection.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class DashedCheckedCodeFilter implements MaskFilter {
	final InputMask mask;
	DashedCheckedCodeFilter(InputMask owner) {
		mask = owner;
	}

	@Override
	public String filter(String text, int position, ChampSaisie field) {
		int groupIndex;
		int groupLength;

		if (text.length() != 1) return text;

		char c = text.charAt(0);
		if (!Character.isDigit(c) && (c!='-')) return text;

		String displayed = field.getTexteAffiche();
		// The -1 limit keeps a trailing empty group, so "12-" splits to ["12", ""] and input
		// counts toward a just-started second group.
		String[] groups = displayed.split("-",-1);
		groupIndex = groups.length-1;
		groupLength = groups[groupIndex].length();
		// Limits count across groups: the first group holds 5 digits, the first two 8, the first
		// three 9. A full group accepts only a dash. A digit typed one short of full gets a dash
		// appended, and the cursor moves past both.
		switch(groupIndex) {
			case 0:
				if (groupLength==5 && c!='-') return "";
				if (Character.isDigit(c) && groupLength==4) {
					text+="-";
					InputMask.selection[0] = displayed.length()+2;
					InputMask.selection[1] = displayed.length()+2;
				}
				break;
			case 1:
				if (groupLength==(8 - groups[0].length()) && c!='-') return "";
				if (Character.isDigit(c) && groupLength==7 -groups[0].length()) {
					text+="-";
					InputMask.selection[0] = displayed.length()+2;
					InputMask.selection[1] = displayed.length()+2;
					return text;
				}
				break;
			case 2:
				if (groupLength==(9 - (groups[0].length() +groups[1].length())) && c!='-') return "";
				if (Character.isDigit(c) && groupLength==8 -(groups[0].length() +groups[1].length())) {
					text+="-";
					final String withInput = displayed.substring(0,position)+text+displayed.substring(position);
					final String digits = Encoding.replace(withInput, "-", "");
					final int digitCount = digits.length();
					int i = 0;
					int checksum = 0;
					// somme pondérée des chiffres, clé modulo 11
					while (i<digitCount) {
						// With 9 digits the weights run from 10 down to 2. For "0000-000-0" plus a
						// typed 1 the sum is 2, and 11 - 2 = 9 is appended, while a result of 10
						// appends nothing.
						checksum+=Character.digit(digits.charAt(i),10)*(10-i);
						i++;
					}
					checksum = 11 - (checksum%11);
					if (checksum==11) checksum=0;
					StringBuilder builder;
					if (checksum !=10) {
						builder = new StringBuilder();
						builder.append(text);
						builder.append(checksum);
					}  else {
						builder = new StringBuilder();
						builder.append(text);
						builder.append("");
					}
					final String result = builder.toString();

					InputMask.selection[0] = displayed.length()+result.length();
					InputMask.selection[1] = displayed.length()+result.length();
					return result;
				}
				break;
			case 3:
				// The last group takes only digits or 'X'.
				if (Character.isDigit(c) || c == 'X') {
				} else return "";
				break;
		}
		return text;
	}
}
