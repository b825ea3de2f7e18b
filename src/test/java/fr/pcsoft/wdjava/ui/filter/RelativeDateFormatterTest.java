package fr.pcsoft.wdjava.ui.filter;

import static org.junit.Assert.assertEquals;

import com.prinoza.ostammaap.wdgen.GWDPostammaap;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RelativeDateFormatterTest {
	private static String date(int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(field, amount);
		return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(calendar.getTime());
	}

	@Test
	public void formatsADateRelativeToToday() {
		// the project gives no formats of its own: each reads as its number, as the hidden default names are empty
		new GWDPostammaap();
		RelativeDateFormatter formatter = new RelativeDateFormatter();
		assertEquals("23", formatter.formatRelativeDate(date(Calendar.DATE, 0)));
		assertEquals("7", formatter.formatRelativeDate(date(Calendar.DATE, -1)));
		assertEquals("15", formatter.formatRelativeDate(date(Calendar.DATE, 1)));
		// the same day two years ago is not today
		assertEquals("0", formatter.formatRelativeDate(date(Calendar.YEAR, -2)));
		assertEquals("2024-01-01", formatter.formatRelativeDate("2024-01-01"));
	}
}
