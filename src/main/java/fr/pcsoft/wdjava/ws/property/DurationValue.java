/*
 * Holds a SOAP duration as separate counts of years, months, days, hours, minutes, seconds and
 * milliseconds, plus a sign. setObject splits a WDDuree day total using 360-day years and 30-day
 * months, and toWDObjet folds the counts back into one day total. equalsValue parses ISO 8601 text
 * such as -P1Y2M3DT4H5M6.7S, and toString writes every count back out. When parsing throws
 * IllegalArgumentException, the error is logged and every field is reset to zero. The MESSAGES
 * table supplies the exception and log texts and one piece of the output text.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.TextUtils;

/**
 Classe modelisant un TypeDuration SOAP.
*/
public class DurationValue extends ScalarValue {

    /**
     * Built once when the class loads, each entry being decode applied to toChars of a literal.
     * Indexes 0 to 20 serve as exception or log texts in equalsValue. Index 21 is written by
     * toString between the day count and the hour count.
     */
    private static final String[] MESSAGES = new String[] {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };

    /**
     * Rewrites the given array in place, XORing each character with a value chosen by its position
     * modulo 5; positions where the remainder is 4 keep the initial value. Returns the interned
     * string.
     */
    private static String decode(char[] value) {
        int len = value.length;
        for (int i = 0; len > i; ++i) {
            char c = value[i];
            int cc = '\025';
            switch (i % 5) {
                case 0:
                    cc = '\\';
                    break;
                case 1:
                    cc = '\017';
                    break;
                case 2:
                    cc = 'c';
                    break;
                case 3:
                    cc = 'A';
                    break;
            }
            value[i] = (char) (c ^ cc);
        }
        return new String(value).intern();
    }

    /**
     * Copies the literal into a new array; a one-character literal gets an extra XOR with 21
     * before decode sees it.
     */
    private static char[] toChars(String a) {
        char[] b = a.toCharArray();
        if (b.length == 1)
            b[0] ^= 21;
        return b;
    }

    /**
     * Fixed calendar for day conversion: a month counts as 30 days and a year as 360, so an ISO
     * P1Y becomes 360 days in toWDObjet.
     */
    private static final int DAYS_PER_MONTH = 30;

    private static final int DAYS_PER_YEAR = 360;

    private int years = 0;

    private int months = 0;

    private int days = 0;

    private int hours = 0;

    private int minutes = 0;

    private int seconds = 0;

    /**
     * Milliseconds; parsing always yields 0 to 999 because only the first three fraction digits
     * are kept.
     */
    private int fraction = 0;

    private boolean negative = false;

    @Override
    public void setObject(WDObjet anObj) {
        super.setObject(anObj);
        WDDuree aDuree = TextUtils.toDuree(anObj);
        // Example: 400 days gives years = 400 / 360 = 1, months = (400 - 360) / 30 = 1 and days =
        // 400 - 360 - 30 = 10, which toWDObjet folds back to 400.
        years = aDuree.getDays() / DAYS_PER_YEAR;
        months = (aDuree.getDays() - years * DAYS_PER_YEAR) / DAYS_PER_MONTH;
        days = aDuree.getDays() - years * DAYS_PER_YEAR - months * DAYS_PER_MONTH;
        hours = aDuree.getHours();
        minutes = aDuree.getMinutes();
        seconds = aDuree.getSeconds();
        fraction = aDuree.getMilliseconds();
        negative = aDuree.isNegative();
    }

    /**
     Permet l'initialisation à partir d'une chaine se conformant à la spécification ISO 8601.
     */
    @Override
    public boolean equalsValue(Object value) {
        // The base-class handling runs before any parsing.
        super.equalsValue(value);
        try {
            // Null and empty input both take the failure path below, leaving all fields at zero.
            String aStr = value != null ? value.toString() : "";
            if (aStr.equals(""))
                throw new IllegalArgumentException(MESSAGES[16]);

            int aTotal = aStr.length();
            char aChar = aStr.charAt(0);
            int i = 0;
            boolean aSigneNeg = false;
            // An optional leading sign is consumed; only '-' makes the result negative.
            switch (aChar) {
                case '-':
                    i++;
                    aSigneNeg = true;
                    break;
                case '+':
                    i++;
                    break;
            }

            // The designator P must come right after the optional sign; otherwise parsing fails.
            if (aStr.charAt(i) != 'P')
                throw new IllegalArgumentException(MESSAGES[20]);
            i++;

            // Collects the digits of the current number until a designator letter consumes them.
            StringBuilder result = new StringBuilder();
            boolean afterT = false;
            // -1 marks a component not yet seen, which lets the checks below reject repeats and
            // out-of-order components. afterDotIntValue holds the whole-second part once a '.' has
            // been read.
            int aY = -1;
            int aM = -1;
            int aD = -1;
            int aH = -1;
            int aMin = -1;
            int aS = -1;
            int afterDotIntValue = -1;
            int aF = -1;
            while (i < aTotal) {
                aChar = aStr.charAt(i);
                if (Character.isDigit(aChar)) {
                    result.append(aChar);
                } else {
                    // T switches from date designators to time designators; a second T is an
                    // error.
                    if (aChar == 'T') {
                        if (afterT) {
                            throw new IllegalArgumentException(MESSAGES[1]);
                        }
                        afterT = true;
                    } else {
                        int val = 0;
                        // The raw digit text is kept before the buffer is cleared, so the fraction
                        // can keep its leading zeros.
                        String digits = result.toString();
                        // An empty run leaves val at 0, so a bare designator such as PTH counts as
                        // zero. A run too long for an int becomes a parse error.
                        if (result.length() > 0) {
                            try {
                                val = Integer.parseInt(result.toString());
                            } catch (NumberFormatException e) {
                                throw new IllegalArgumentException(MESSAGES[10]);
                            }
                            result.setLength(0);
                        }
                        // Once a decimal point has been read, only S may follow the fraction
                        // digits, and only in the time part.
                        if (afterDotIntValue >= 0) {
                            switch (aChar) {
                                case 'S':
                                    if (!afterT) {
                                        throw new IllegalArgumentException(MESSAGES[6]);
                                    }
                                    if (aS != -1) {
                                        throw new IllegalArgumentException(MESSAGES[8]);
                                    }
                                    aS = afterDotIntValue;
                                    // The fraction is right-padded and cut to three digits. For
                                    // PT1.05S, digits "05" becomes "05000", then "050", giving
                                    // seconds 1 and 50 ms; for PT1.5S it gives 500 ms.
                                    aF = Integer.parseInt((digits + "000").substring(0, 3));
                                    afterDotIntValue = -1;
                                    break;
                                default:
                                    throw new IllegalArgumentException(MESSAGES[9]);
                            }
                        } else {
                            switch (aChar) {
                                case '.':
                                    // The digits before the point are held until the S that ends
                                    // the fraction.
                                    afterDotIntValue = val;
                                    break;
                                default:
                                    // After T, M means minutes. H, M and S may each appear at most
                                    // once and in that order, Y or D is an error, and any other
                                    // letter is passed over with its digits dropped.
                                    if (afterT) {
                                        switch (aChar) {
                                            case 'Y':
                                            case 'D':
                                                throw new IllegalArgumentException(MESSAGES[2]);
                                            case 'S':
                                                if (aS != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[8]);
                                                }
                                                aS = val;
                                                // A whole-number S carries no milliseconds.
                                                aF = 0;
                                                break;
                                            case 'M':
                                                if (aMin != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[4]);
                                                }
                                                if (aS != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[17]);
                                                }
                                                aMin = val;
                                                break;
                                            case 'H':
                                                if (aH != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[13]);
                                                }
                                                if (aMin != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[5]);
                                                }
                                                if (aS != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[12]);
                                                }
                                                aH = val;
                                                break;
                                        }
                                    } else {
                                        // Before T, M means months. Y, M and D may each appear at
                                        // most once and in that order, H or S is an error, and any
                                        // other letter is passed over with its digits dropped.
                                        switch (aChar) {
                                            case 'H':
                                            case 'S':
                                                throw new IllegalArgumentException(MESSAGES[7]);
                                            case 'Y':
                                                if (aY != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[18]);
                                                }
                                                if (aM != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[3]);
                                                }
                                                if (aD != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[0]);
                                                }
                                                aY = val;
                                                break;
                                            case 'M':
                                                if (aM != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[15]);
                                                }
                                                if (aD != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[14]);
                                                }
                                                aM = val;
                                                break;
                                            case 'D':
                                                if (aD != -1) {
                                                    throw new IllegalArgumentException(MESSAGES[19]);
                                                }
                                                aD = val;
                                                break;
                                        }
                                    }
                            }
                        }
                    }
                }
                ++i;
            }

            // Components never seen default to zero before being stored.
            if (aY == -1) {
                aY = 0;
            }
            years = aY;
            if (aM == -1) {
                aM = 0;
            }
            months = aM;
            if (aD == -1) {
                aD = 0;
            }
            days = aD;
            if (aH == -1) {
                aH = 0;
            }
            hours = aH;
            if (aMin == -1) {
                aMin = 0;
            }
            minutes = aMin;
            if (aS == -1) {
                aS = 0;
            }
            seconds = aS;
            if (aF == -1) {
                aF = 0;
            }
            fraction = aF;
            negative = aSigneNeg;
        } catch (IllegalArgumentException e) {
            DebugLog.log(MESSAGES[11] + e.getMessage());
            years = 0;
            months = 0;
            days = 0;
            hours = 0;
            minutes = 0;
            seconds = 0;
            fraction = 0;
            negative = false;
        }
        return true;
    }

    @Override
    public Object getValue() {
        // Returns the instance itself rather than a boxed scalar.
        return this;
    }

    @Override
    public void clear() {
    }

    @Override
    public void reset() {
        years = 0;
        months = 0;
        days = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
        fraction = 0;
        negative = false;
    }

    @Override
    public Class getJavaClass() {
        // Reports the runtime class of the instance, so a subclass reports its own class.
        return getClass();
    }

    @Override
    public WDObjet toWDObjet() {
        // Uses the same 360/30 rule to fold years and months back into days, and passes -1 or 1 as
        // the sign argument.
        return new WDDuree(years * DAYS_PER_YEAR + months * DAYS_PER_MONTH + days, hours, minutes, seconds, fraction, negative ? -1
                : 1);
    }

    @Override
    public String toString() {
        // Every component is written even when zero. For example, 1 year, 1 month, 10 days, 2
        // hours, 0 minutes, 5 seconds and 50 ms give P1Y1M10, then MESSAGES[21], then 2H0M5.050S.
        StringBuilder buffer = new StringBuilder();
        if (negative) {
            buffer.append('-');
        }
        buffer.append('P');
        buffer.append(years);
        buffer.append('Y');
        buffer.append(months);
        buffer.append('M');
        buffer.append(days);
        buffer.append(MESSAGES[21]);
        buffer.append(hours);
        buffer.append('H');
        buffer.append(minutes);
        buffer.append('M');
        buffer.append(seconds);
        // The fraction is zero-padded to three digits, so 50 ms prints as .050 rather than .50.
        if (fraction != 0) {
            buffer.append('.');
            buffer.append(String.format("%03d", fraction));
        }
        buffer.append('S');
        return buffer.toString();
    }
}
