package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calculs sur les dates.
 */
public final class DateUtils {
	private static final long DAY = 86400000L;

	private DateUtils() {
	}

	/** Le premier jour du mois donné, à minuit. */
	public static WDDateHeure createDate(final int year, final int month) {
		return new WDDateHeure(String.format(Locale.ROOT, "%04d%02d01", year, month));
	}

	/** La durée de b à a (négative si a est avant b). */
	public static WDDuree difference(final WDDateHeure a, final WDDateHeure b) {
		final long ms = millis(a) - millis(b);
		final long abs = Math.abs(ms);
		return new WDDuree((int) (abs / DAY), 0, 0, 0, (int) (abs % DAY), ms < 0 ? -1 : 1);
	}

	// en temps universel, pour que les changements d'heure ne comptent pas
	private static long millis(final WDDateHeure d) {
		final String s = (d.getString() + "000000000").substring(0, 17);
		final GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)) - 1, Integer.parseInt(s.substring(6, 8)),
				Integer.parseInt(s.substring(8, 10)), Integer.parseInt(s.substring(10, 12)), Integer.parseInt(s.substring(12, 14)));
		c.set(Calendar.MILLISECOND, Integer.parseInt(s.substring(14, 17)));
		return c.getTimeInMillis();
	}
}
