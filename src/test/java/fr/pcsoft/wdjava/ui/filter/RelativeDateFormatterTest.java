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

	private static String onDay(int months, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, months);
		calendar.set(Calendar.DAY_OF_MONTH, day);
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

	@Test
	public void countsTheYearsMonthsWeeksAndDaysApart() {
		// a project format that shows the years, months, weeks and days counted
		new GWDPostammaap() {
			@Override
			public String getFormatMasqueDureeRelative(int format) {
				return "%1 %2 %3 %4";
			}
		};
		RelativeDateFormatter formatter = new RelativeDateFormatter();
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		assertEquals("2 0 0 0", formatter.formatRelativeDate(date(Calendar.YEAR, -2)));
		// three months back on the 1st: three whole months, and the days since the 1st
		assertEquals("0 3 " + (today - 1) / 7 + " " + (today - 1) % 7, formatter.formatRelativeDate(onDay(-3, 1)));
		// three months ahead on the 28th: three whole months, and the days up to the 28th (while today is not later)
		if (today <= 28) {
			assertEquals("0 3 " + (28 - today) / 7 + " " + (28 - today) % 7, formatter.formatRelativeDate(onDay(3, 28)));
		}
	}
}
