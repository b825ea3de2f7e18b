/*
 * Holds a date and time as separate fields, filled from the current calendar or parsed from a
 * digit string, and formats them back as 17 digits. A valid flag records whether the last set gave
 * a real date. Comparisons pack the fields into one number, while the weekday and day of year come
 * from a GregorianCalendar built from the fields.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date et heure ; en chaîne "AAAAMMJJHHMMSSmmm" (la partie heure peut manquer
 * ou être tronquée à la lecture).
 */
public class WDDateHeure extends WDObjet {
	/**
	 * These fields are package-visible so WDDate can clear the time, and the month runs from 1 to
	 * 12.
	 */
	int year, month, day, hour, minute, second, millis;
	private boolean valid;

	/** Maintenant. */
	public WDDateHeure() {
		setCalendar(new GregorianCalendar());
	}

	public WDDateHeure(final String value) {
		setValeur(value);
	}

	void setCalendar(final Calendar c) {
		year = c.get(Calendar.YEAR);
		// Calendar counts months from 0, hence the +1.
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		second = c.get(Calendar.SECOND);
		millis = c.get(Calendar.MILLISECOND);
		valid = true;
	}

	GregorianCalendar toCalendar() {
		final GregorianCalendar c = new GregorianCalendar(year, month - 1, day, hour, minute, second);
		c.set(Calendar.MILLISECOND, millis);
		return c;
	}

	@Override
	public void setValeur(final String value) {
		final String s = value != null ? value.trim() : "";
		valid = s.length() >= 8 && s.matches("\\d+");
		if (valid) {
			// Missing time digits are padded with zeros, so an 8-digit date becomes midnight;
			// digits past the seventeenth are dropped.
			final String digits = (s + "000000000").substring(0, 17);
			year = Integer.parseInt(digits.substring(0, 4));
			month = Integer.parseInt(digits.substring(4, 6));
			day = Integer.parseInt(digits.substring(6, 8));
			hour = Integer.parseInt(digits.substring(8, 10));
			minute = Integer.parseInt(digits.substring(10, 12));
			second = Integer.parseInt(digits.substring(12, 14));
			millis = Integer.parseInt(digits.substring(14, 17));
			// The fields stay overwritten when this check fails, so invalid text leaves its parsed
			// numbers in place.
			valid = month >= 1 && month <= 12 && day >= 1 && day <= getDaysInMonth() && hour < 24 && minute < 60 && second < 60;
		}
	}

	@Override
	public String getString() {
		return String.format(Locale.ROOT, "%04d%02d%02d%02d%02d%02d%03d", year, month, day, hour, minute, second, millis);
	}

	public boolean isValid() {
		return valid;
	}

	/** Négatif, nul ou positif selon que cette date est avant, égale ou après l'autre. */
	public int compare(final WDDateHeure other) {
		return Long.compare(stamp(), other.stamp());
	}

	private long stamp() {
		// Each field gets its own decimal slot, so ordering these numbers orders the dates.
		return (((((year * 100L + month) * 100 + day) * 100 + hour) * 100 + minute) * 100 + second) * 1000 + millis;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	/** 1 pour lundi … 7 pour dimanche. */
	public int getDayOfWeek() {
		// Calendar numbers Sunday 1 through Saturday 7; Monday 2 gives (2+5)%7+1 = 1, and Sunday 1
		// gives 6+1 = 7.
		return (toCalendar().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	public int getDayOfYear() {
		return toCalendar().get(Calendar.DAY_OF_YEAR);
	}

	public int getDaysInMonth() {
		return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	@Override
	public WDDateHeure getClone() {
		return (WDDateHeure) super.getClone();
	}
}
