package fr.pcsoft.wdjava.ui.filter;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.application.WDProjet;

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
		// the project's relative-duration formats; %1 is the number of years
		new WDProjet() {
			@Override
			public String getNomAPK() {
				return "";
			}

			@Override
			public boolean isActiveThemeMaterialDesign() {
				return false;
			}

			@Override
			public String getFormatMasqueDureeRelative(int format) {
				return format == 0 ? "%1 years ago" : "format " + format;
			}
		};
		RelativeDateFormatter formatter = new RelativeDateFormatter();
		assertEquals("format 23", formatter.formatRelativeDate(date(Calendar.DATE, 0)));
		assertEquals("format 7", formatter.formatRelativeDate(date(Calendar.DATE, -1)));
		assertEquals("format 15", formatter.formatRelativeDate(date(Calendar.DATE, 1)));
		// the same day two years ago is not today
		assertEquals("2 years ago", formatter.formatRelativeDate(date(Calendar.YEAR, -2)));
		assertEquals("2024-01-01", formatter.formatRelativeDate("2024-01-01"));
	}
}
