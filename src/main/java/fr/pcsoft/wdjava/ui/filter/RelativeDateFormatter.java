/*
 * Turns a date string into a phrase relative to now by choosing one of the numbered formats 0 to
 * 23 and filling in its placeholders. formatRelativeDate is the entry point: it resets the two
 * reusable dates, derives isPast and raw year, month, week, day, hour, minute and second gaps,
 * lets chooseFormat pick an index, and fetches the text through getDurationFormat.
 * replaceUnitTokens then swaps the unit tokens, recomputes the counters for the units it shows and
 * sets isPlural, and Messages.format fills in the seven counters. The counters are instance fields
 * rewritten on every call, so concurrent calls on one instance would overwrite each other.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.utils.DateUtils;
import fr.pcsoft.wdjava.core.utils.Encoding;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * <p>
 * Classe destinee a formatter une date selon le format d'affichage des dates
 * relatives (en prenant en compte la personnalisation du projet si elle
 * existe).
 * </p>
 */
public class RelativeDateFormatter {

	/**
	 * Compteurs du decompte.
	 */
	private int years = 0;
	private int months = 0;
	private int weeks = 0;
	private int days = 0;
	private long hours = 0;
	private long minutes = 0;
	private long seconds = 0;

	/**
	 * <code>true</code> si le nombre de l'unite principale vaut au moins 2.
	 */
	private boolean isPlural = true;

	/**
	 * Indique si la date saisie est dans le passe.
	 */
	private boolean isPast = false;

	/**
	 * currentDate and targetDate are created on the first call and reset with setValeur
	 * afterwards, so one instance keeps reusing the same objects.
	 */
	private WDDateHeure currentDate = null;
	private WDDateHeure targetDate = null;
	/**
	 * Signed gap between the target and now, read by the compute helpers when replaceUnitTokens
	 * recomputes hours, minutes and seconds.
	 */
	private WDDuree duration = null;

	/**
	 * Chaines utilisees pour les libelles des delais relatifs de date.
	 */
	private final static String[] STRINGS;

	/**
	 * Unit tokens looked for in the chosen format; replaceUnitTokens swaps each one it handles for
	 * an entry of STRINGS.
	 */
	private final static String TOKEN_SECONDS = decodeChars(toCharsWithPadding(""));
	private final static String TOKEN_YEARS_ALT = decodeChars(toCharsWithPadding(""));
	private final static String TOKEN_DAYS_ALT = decodeChars(toCharsWithPadding(""));
	private final static String TOKEN_MONTHS = decodeChars(toCharsWithPadding(""));
	private final static String TOKEN_HOURS = decodeChars(toCharsWithPadding(""));
	private final static String TOKEN_DAYS = decodeChars(toCharsWithPadding(""));
	private final static String TOKEN_MINUTES = decodeChars(toCharsWithPadding(""));
	private final static String TOKEN_WEEKS = decodeChars(toCharsWithPadding(""));
	private final static String TOKEN_YEARS = decodeChars(toCharsWithPadding(""));
	static {
		// Index 0 is searched for after token replacement, 1 is passed to TextUtils.toDuree, 2
		// prefixes the fallback message key in getDurationFormat, and 3 to 9 replace the month,
		// day, year, second, week, minute and hour tokens.
		String[] strings = new String[10];
		strings[0] = decodeChars(toCharsWithPadding(""));
		strings[1] = decodeChars(toCharsWithPadding(""));
		strings[2] = decodeChars(toCharsWithPadding(""));
		strings[3] = decodeChars(toCharsWithPadding(""));
		strings[4] = decodeChars(toCharsWithPadding(""));
		strings[5] = decodeChars(toCharsWithPadding(""));
		strings[6] = decodeChars(toCharsWithPadding(""));
		strings[7] = decodeChars(toCharsWithPadding(""));
		strings[8] = decodeChars(toCharsWithPadding(""));
		strings[9] = decodeChars(toCharsWithPadding(""));
		STRINGS = strings;
	}

	/**
	 * Tests units from largest to smallest and handles only the first one found, so a format
	 * holding years and days goes through the years branch alone. Each branch also replaces the
	 * next smaller unit token, recomputes the counters for that pair, and sets isPlural when the
	 * main unit's counter is at least 2.
	 */
	private final String replaceUnitTokens(final String texteSortie) {
		String __sResultat = texteSortie;
		boolean plural = false;

		if (__sResultat.indexOf(TOKEN_YEARS) >= 0 || __sResultat.indexOf(TOKEN_YEARS_ALT) >= 0) {
			// annees (et mois)
			__sResultat = Encoding.replace(texteSortie,
					TOKEN_YEARS, STRINGS[5]);
			__sResultat = Encoding.replace(__sResultat,
					TOKEN_YEARS_ALT, STRINGS[5]);
			if (__sResultat.indexOf(TOKEN_MONTHS) >= 0) {
				__sResultat = Encoding.replace(__sResultat,
						TOKEN_MONTHS, STRINGS[3]);
				// Recomputes years and months as a calendar gap, and fills weeks and days from the
				// leftover only when no full year remains.
				splitMonthsRemainder();
			}
			if (years < 2) {
				plural = false;
			} else {
				plural = true;
			}
		} else if (__sResultat.indexOf(TOKEN_MONTHS) >= 0) {
			// mois (et semaines)
			__sResultat = Encoding.replace(__sResultat,
					TOKEN_MONTHS, STRINGS[3]);
			if (__sResultat.indexOf(TOKEN_WEEKS) >= 0) {
				__sResultat = Encoding.replace(__sResultat,
						TOKEN_WEEKS, STRINGS[7]);
				splitMonthsIntoWeeks();
			}
			if (months < 2) {
				plural = false;
			} else {
				plural = true;
			}

		} else if (__sResultat.indexOf(TOKEN_WEEKS) >= 0) {
			// semaines (et jours)
			__sResultat = Encoding.replace(texteSortie,
					TOKEN_WEEKS, STRINGS[7]);
			if (__sResultat.indexOf(TOKEN_DAYS) >= 0
					|| __sResultat.indexOf(TOKEN_DAYS_ALT) >= 0) {
				__sResultat = Encoding.replace(__sResultat,
						TOKEN_DAYS, STRINGS[4]);
				__sResultat = Encoding.replace(__sResultat,
						TOKEN_DAYS_ALT, STRINGS[4]);
				splitDaysIntoWeeks();
			}
			if (weeks < 2) {
				plural = false;
			} else {
				plural = true;
			}

		} else if (__sResultat.indexOf(TOKEN_DAYS) >= 0
				|| __sResultat.indexOf(TOKEN_DAYS_ALT) >= 0) {
			// jours (et heures)
			__sResultat = Encoding.replace(texteSortie,
					TOKEN_DAYS, STRINGS[4]);
			__sResultat = Encoding.replace(__sResultat,
					TOKEN_DAYS_ALT, STRINGS[4]);

			if (__sResultat.indexOf(TOKEN_HOURS) >= 0) {
				__sResultat = Encoding.replace(__sResultat,
						TOKEN_HOURS, STRINGS[9]);
			}
			// nb de jours est deja fixe
			computeHoursOnly();
			if (days < 2) {
				plural = false;
			} else {
				plural = true;
			}

		} else if (__sResultat.indexOf(TOKEN_HOURS) >= 0) {
			// heures (et minutes)
			__sResultat = Encoding.replace(__sResultat,
					TOKEN_HOURS, STRINGS[9]);
			if (__sResultat.indexOf(TOKEN_MINUTES) >= 0) {
				__sResultat = Encoding.replace(__sResultat,
						TOKEN_MINUTES, STRINGS[8]);
			}

			computeHoursFromDuration();
			if (hours < 2) {
				plural = false;
			} else {
				plural = true;
			}
		} else if (__sResultat.indexOf(TOKEN_MINUTES) >= 0) {
			// minutes (et secondes)
			__sResultat = Encoding.replace(__sResultat,
					TOKEN_MINUTES, STRINGS[8]);
			if (__sResultat.indexOf(TOKEN_SECONDS) >= 0) {
				__sResultat = Encoding.replace(__sResultat,
						TOKEN_SECONDS, STRINGS[6]);
			}

			computeMinutesFromDuration();
			if (minutes < 2) {
				plural = false;
			} else {
				plural = true;
			}
		} else {
			// secondes
			if (__sResultat.indexOf(TOKEN_SECONDS) >= 0) {
				__sResultat = Encoding.replace(__sResultat,
						TOKEN_SECONDS, STRINGS[6]);
			}

			// computeMinutesFromDuration also fills the seconds counter that is tested next.
			computeMinutesFromDuration();
			if (seconds < 2) {
				plural = false;
			} else {
				plural = true;
			}
		}
		this.isPlural = plural;
		return __sResultat;
	}

	/**
	 * resetCounters runs first so the months set by computeMonthGap survive; its leftover days are
	 * split, e.g. 17 give weeks=2, days=3.
	 */
	private final void splitMonthsIntoWeeks() {
		int __iReste = 0;
		resetCounters();
		final int __iJoursRestants = computeMonthGap();
		weeks = (__iJoursRestants / 7);
		__iReste = __iJoursRestants - weeks * 7;
		days = __iReste;
	}

	/**
	 * days is copied before resetCounters zeroes it; e.g. 10 days become weeks=1, days=3.
	 */
	private final void splitDaysIntoWeeks() {
		int __iReste = 0;
		final int __iTemp = days;
		resetCounters();
		weeks = (__iTemp / 7);
		__iReste = __iTemp - weeks * 7;
		days = __iReste;
	}

	private final void splitMonthsRemainder() {
		final int __iMoisRestants = computeMonthOffset();
		// A nonzero years means computeMonthOffset returned 0, so there is no day remainder to
		// split.
		if (years != 0) {
			return;
		}
		weeks = (__iMoisRestants / 7);
		days = __iMoisRestants - weeks * 7;
	}

	/**
	 * <p>
	 * Calcule l'ecart en mois lorsque les annees different.
	 * </p>
	 * 
	 * @return le nombre de jours restants, ou 0 si l'ecart s'exprime en mois.
	 */
	private final int computeMonthOffset() {
		int __iTemp = years;
		resetCounters();
		// No year gap: the result is a plain month gap with its leftover days.
		if (__iTemp == 0) {
			years = 0;
			return computeMonthGap();
		} else {
			if (isPast) {
				// In the past, a full year has elapsed when the target's month and day fall on or
				// before today's; e.g. target March 2020, now May 2023 gives years=3,
				// months=|3-5|=2.
				if ((targetDate.getMonth() == currentDate.getMonth())
						&& (targetDate.getDay() <= currentDate.getDay())
						|| (targetDate.getMonth() < currentDate.getMonth())) {
					years = __iTemp;
					months = (Math.abs(targetDate.getMonth() - currentDate
							.getMonth()));
					return 0;
				} else {
					// Otherwise the last year is incomplete, so one year is dropped and the months
					// run from the target month to the end of the year plus up to the current
					// month; e.g. target October 2020, now March 2023 gives years=2,
					// months=(12-10+1)+|1-3|=5.
					__iTemp--;
					years = __iTemp;
					if (years == 0) {
						return computeMonthGap();
					} else {
						final int __iRestants = (12 - targetDate.getMonth() + 1)
								+ Math.abs(1 - currentDate.getMonth());
						months = (__iRestants);
						return 0;
					}
				}
			} else {
				if ((targetDate.getMonth() == currentDate.getMonth())
						&& (targetDate.getDay() >= currentDate.getDay())
						|| (targetDate.getMonth() > currentDate.getMonth())) {
					years = __iTemp;
					months = (Math.abs(targetDate.getMonth() - currentDate
							.getMonth()));
					return 0;
				} else {
					__iTemp--;
					years = __iTemp;
					if (years == 0) {
						return computeMonthGap();
					} else {
						// E.g. now October 2023, target March 2025: years=1, months=3+|12-10|=5.
						int __iRestants = targetDate.getMonth();
						__iRestants += Math.abs((12 - currentDate.getMonth()));
						months = (__iRestants);
						return 0;
					}
				}
			}

		}
	}

	/**
	 * <p>
	 * Calcule l'ecart en mois entre les deux dates et retourne le nombre de
	 * jours restants.
	 * </p>
	 */
	private final int computeMonthGap() {
		// Months are compared as year*12+month; e.g. 2023-05 against 2023-03 gives 2.
		int __iNbMois = Math.abs(currentDate.getMonth()
				+ currentDate.getYear() * 12
				- (targetDate.getMonth() + targetDate
						.getYear() * 12));
		if (__iNbMois == 0) {
			months = (__iNbMois);
			return Math.abs(currentDate.getDay()
					- targetDate.getDay());
		} else {
			// Starts one month short and adds it back only when a whole month has passed by day of
			// month.
			__iNbMois -= 1;
			if (isPast) {
				// Target day later than today's: the leftover is the rest of the target's month
				// plus today's day; e.g. target 25 January in a 31-day month, now 10 March gives
				// months=1 and |25-31|+10=16 days.
				if (currentDate.getDay() < targetDate.getDay()) {
					months = (__iNbMois);
					final WDDateHeure temp = DateUtils.createDate(targetDate.getYear(), targetDate.getMonth());
					return Math.abs(targetDate.getDay()
							- temp.getDaysInMonth())
							+ currentDate.getDay();
				} else {
					if (targetDate.getDay() != currentDate.getDay()) {
						__iNbMois += 1;
						months = (__iNbMois);
						return Math.abs(targetDate.getDay()
								- currentDate.getDay());
					} else {
						__iNbMois += 1;
						months = (__iNbMois);
						return 0;
					}
				}
			} else {
				if (currentDate.getDay() > targetDate.getDay()) {
					months = (__iNbMois);
					final WDDateHeure temp = DateUtils.createDate(currentDate.getYear(), currentDate.getMonth());
					return Math.abs(currentDate.getDay()
							- temp.getDaysInMonth())
							+ targetDate.getDay();
				} else {
					if (currentDate.getDay() != targetDate.getDay()) {
						__iNbMois += 1;
						months = (__iNbMois);
						return Math.abs(targetDate.getDay()
								- currentDate.getDay());
					} else {
						__iNbMois += 1;
						months = (__iNbMois);
						return 0;
					}
				}
			}
		}
	}

	// Conserve les jours et calcule les heures de la duree
	private final void computeHoursOnly() {
		// days is kept, then hours is set to |duration.getHours()|.
		final int __iEcoulees = days;
		resetCounters();
		days = __iEcoulees;
		int __iUniteHeure = duration.getHours();
		hours = Math.abs(__iUniteHeure);
	}

	// Calcule les heures et les minutes de la duree
	private final void computeHoursFromDuration() {
		resetCounters();
		int __iUniteMinute = duration.getMinutes();
		int __iUniteHeure = duration.getHours();
		int __iUniteJour = duration.getDays();

		// Folds the duration's days into hours; e.g. 1 day, 3 hours and 20 minutes give hours=27,
		// minutes=20.
		hours = Math.abs(__iUniteHeure)
				+ Math.abs(__iUniteJour) * 24;
		minutes = Math.abs(__iUniteMinute);
	}

	/**
	 * Calcule les minutes et les secondes de la duree.
	 */
	private final void computeMinutesFromDuration() {
		resetCounters();
		int __iUniteMinute = duration.getMinutes();
		int __iUniteHeure = duration.getHours();
		int __iUniteJour = duration.getDays();
		int __iUniteSeconde = duration.getSeconds();

		// E.g. 0 days, 2 hours, 5 minutes and 9 seconds give minutes=125, seconds=9.
		minutes = Math.abs(__iUniteMinute)
				+ 60
				* (Math.abs(__iUniteHeure) + 24 * Math.abs(__iUniteJour));
		seconds = Math.abs(__iUniteSeconde);
	}

	private final void resetCounters() {
		years = 0;
		months = 0;
		weeks = 0;
		days = 0;
		hours = 0;
		minutes = 0;
		seconds = 0;
	}

	/**
	 * Index used when both dates fall on the same day and the input has at most 8 characters.
	 */
	private final static int TEXTE_AUJOURDHUI = 23;

	// Choix du format adequat au decompte
	private final String chooseFormat() {
		// Checks a one-day gap first, then seconds, minutes, hours, days, weeks, months and years;
		// each future index is 22 minus its past index, and 11 covers zero seconds. E.g. 90
		// seconds in the past: seconds ≥ 60 and minutes 1 < 60, so index 9.
		int __iFormat;
		long __iTemp = seconds;
		if (days == 1) {
			__iFormat = (isPast) ? 7 : 15;
		} else {
			if (__iTemp == 0) {
				__iFormat = 11;
			} else if (__iTemp < 60) {
				__iFormat = (isPast) ? 10 : 12;
			} else {
				__iTemp = minutes;
				if (__iTemp < 60) {
					__iFormat = (isPast) ? 9 : 13;
				} else {
					__iTemp = hours;
					if (__iTemp < 24) {
						__iFormat = (isPast) ? 8 : 14;
					} else {
						if (days > 1 && weeks == 0) {
							__iFormat = (isPast) ? 6 : 16;
						} else {
							if (weeks == 1) {
								__iFormat = (isPast) ? 5 : 17;
							} else {
								if (weeks > 1 && months == 0) {
									__iFormat = (isPast) ? 4 : 18;
								} else {
									if (months == 1) {
										__iFormat = (isPast) ? 3 : 19;
									} else {
										if (months > 1 && years == 0) {
											__iFormat = (isPast) ? 2 : 20;
										} else {
											if (years == 1) {
												__iFormat = (isPast) ? 1 : 21;
											} else {
												__iFormat = (isPast) ? 0 : 22;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return getDurationFormat(__iFormat);
	}

	/**
	 * Retourne le format à utiliser pour l'affichage de la durée passée en
	 * paramètre.
	 * <p>
	 * Ce format est destiné à afficher une durée relative au jour.
	 * </p>
	 * 
	 * @param iFormatIndex
	 *            le numero de format de delai.
	 * @return le format lié au delai passé en paramètre.
	 */
	public String getDurationFormat(int iFormatIndex) {
		String __sRet = null;
		// The project's customised format for this index wins; only when it is null is the message
		// key built from STRINGS[2] followed by the index, e.g. the suffix "7" for index 7.
		WDProjet pgmEnCours = WDProjet.getInstance();
		__sRet = pgmEnCours.getFormatMasqueDureeRelative(iFormatIndex);
		if (__sRet == null) {
			__sRet = Messages.format(STRINGS[2]
					+ iFormatIndex, new String[0]);
		}
		return __sRet;
	}

	/**
	 * Retourne la date passée en paramètre au format relatif à la date du jour.
	 * <p>
	 * Si la date n'a pas de valeur ou si aucun format n'est trouvé, la date est
	 * retournée telle quelle.
	 * </p>
	 * 
	 * @param refDate
	 *            la date à analyser.
	 * @return la date formatée relativement à la date du jour.
	 */
	public final String formatRelativeDate(String refDate) {
		if (targetDate == null) {
			targetDate = new WDDateHeure(refDate);
		} else {
			targetDate.setValeur(refDate);
		}
		// An unparsable date is returned exactly as given.
		if (!targetDate.isValid()) {
			return refDate;
		}
		if (currentDate == null) {
			currentDate = new WDDateHeure();
		} else {
			// Later calls refresh it from new Date() through TextUtils.fromJavaDateTime.
			currentDate.setValeur(TextUtils.fromJavaDateTime(new Date()));
		}
		WDDuree diff = null;

		isPast = currentDate.compare(targetDate) > 0.0;
		years = Math.abs(currentDate.getYear()
				- targetDate.getYear());
		// Day numbers keep the day gap right across months and years, e.g. 31 December 2023 to 1
		// January 2024 is 1.
		int targetDayNumber = getDayNumber(targetDate);
		int currentDayNumber = getDayNumber(currentDate);
		days = Math.abs(targetDayNumber - currentDayNumber);

		// A same-day gap with an input of at most 8 characters short-circuits to the format at
		// index 23.
		if (days == 0 && refDate.length() <= 8) {
			return getDurationFormat(TEXTE_AUJOURDHUI);
		}

		months = Math.abs(currentDate.getMonth() + currentDate.getYear() * 12
				- (targetDate.getMonth() + targetDate.getYear()
						* 12));
		int _iEcart;

		// Semaines : chaque date est ramenee au premier jour de sa semaine
		int targetWeekStart = targetDate.getDayOfWeek();
		int currentWeekStart = currentDate.getDayOfWeek();

		// Day-of-week value 1 marks the week's first day; other values step back dayOfWeek-1 days,
		// e.g. day number 100 with value 4 starts its week at 97.
		if (targetWeekStart == 1) {
			targetWeekStart = targetDayNumber;
		} else {
			targetWeekStart = targetDayNumber - targetWeekStart + 1;
		}
		if (currentWeekStart == 1) {
			currentWeekStart = currentDayNumber;
		} else {
			currentWeekStart = currentDayNumber - currentWeekStart + 1;
		}
		// Dividing the gap between week starts by 7 counts calendar weeks crossed, not 7-day
		// spans.
		_iEcart = Math.abs(targetWeekStart - currentWeekStart) / 7;
		weeks = _iEcart;

		diff = DateUtils.difference(targetDate, currentDate);
		duration = TextUtils.toDuree(diff, STRINGS[1]);
		// These are truncated totals of the unsigned duration; e.g. getDuree() of 5400000 gives
		// seconds=5400, minutes=90, hours=1.
		seconds = Math.abs(duration.getDuree()) / 1000L;
		minutes = seconds / 60L;
		hours = minutes / 60L;

		String __sTexteSortie = chooseFormat();

		// With no format text, the input is returned unchanged.
		if (Encoding.isEmpty(__sTexteSortie)) {
			return refDate;
		}

		__sTexteSortie = replaceUnitTokens(__sTexteSortie);

		if (__sTexteSortie.indexOf(STRINGS[0]) > 0) {
			__sTexteSortie = Encoding.replace(__sTexteSortie, STRINGS[0],
					isPlural ? "" : "");
		}
		// Insérer les nombres dans le bon format
		__sTexteSortie = Messages.format(__sTexteSortie,
				new String[] { String.valueOf(years),
						String.valueOf(months),
						String.valueOf(weeks), String.valueOf(days),
						String.valueOf(hours), String.valueOf(minutes),
						String.valueOf(seconds) });

		return __sTexteSortie;
	}

	// Numero du jour depuis le 1er janvier 1970, pour compter les jours d'une annee a l'autre
	private static int getDayNumber(WDDateHeure date) {
		// UTC midnight keeps daylight-saving shifts from cutting a day short in milliseconds;
		// Calendar months are zero-based, hence the -1.
		GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		calendar.clear();
		calendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
		return (int) (calendar.getTimeInMillis() / android.text.format.DateUtils.DAY_IN_MILLIS);
	}

	/**
	 * XORs each character with a key picked by its index modulo 5, changes the array in place and
	 * returns the interned string.
	 */
	private static String decodeChars(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char key;
			char current = chars[i];
			switch (i % 5) {
			case 0:
				key = 'G';
				break;
			case 1:
				key = '9';
				break;
			case 2:
				key = '$';
				break;
			case 3:
				key = ')';
				break;
			default:
				key = 'q';
			}
			chars[i] = ((char) (current ^ key));
		}
		return new String(chars).intern();
	}

	/**
	 * Only a one-character array gets this extra XOR before decodeChars; any other length is
	 * returned untouched.
	 */
	private static char[] toCharsWithPadding(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = ((char) (chars[0] ^ 'q'));
		}
		return chars;
	}
}
