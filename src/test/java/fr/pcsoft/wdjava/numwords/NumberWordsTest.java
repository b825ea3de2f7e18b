package fr.pcsoft.wdjava.numwords;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDReel;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

// The word tables are hidden strings (empty here): only the shape of the result can be compared.
public class NumberWordsTest {
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	private static String words(double amount) {
		return NumberWords.formatAmountInWords(new WDReel(amount), "", "");
	}

	@Test
	public void centsRoundingUpGiveTheNextWholeAmountWithItsSign() {
		for (Locale l : new Locale[] { Locale.ENGLISH, Locale.FRENCH }) {
			Locale.setDefault(l);
			assertEquals(words(-2), words(-1.996));
			assertEquals(words(3), words(2.999));
		}
	}
}
