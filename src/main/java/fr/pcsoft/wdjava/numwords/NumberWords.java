/*
 * Spells out an amount in words: formatAmountInWords rounds the value to a whole part and cents,
 * spells each part with convertGroup, and places the unit label, connectors and fraction suffix
 * around them. convertGroup splits a number into three-digit groups, starting at the highest power
 * of a thousand, and passes each group to appendGroup, which picks one of three group spellers and
 * then adds the scale word. A flag set from the application language id chooses between two word
 * tables and two sets of spelling rules. With that flag set, the default locale then chooses
 * between the two remaining spellers. The word tables are static strings built at class load, and
 * no method writes to them.
 */
package fr.pcsoft.wdjava.numwords;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.LanguageUtils;
import fr.pcsoft.wdjava.core.utils.Encoding;

import java.math.BigDecimal;
import java.util.Locale;

public final class NumberWords {
    /**
     * Each word is built once at class load by passing a literal through toXorChars and then
     * xorDecode. The spellers index unit tables by digit value minus one (1 to 19), tens tables by
     * tens digit minus two, and scale tables by group scale divided by three minus one.
     */
    private static final String andWord = xorDecode(toXorChars(""));
    private static final String centsSeparator = xorDecode(toXorChars(""));
    private static final String centsWordFeminine = xorDecode(toXorChars(""));
    private static final String centsWordPlural = xorDecode(toXorChars(""));
    private static final String[] connectorWords = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    private static final String hundredWord = xorDecode(toXorChars(""));
    private static final String negativeWord = xorDecode(toXorChars(""));
    private static final String negativeWordFeminine = xorDecode(toXorChars(""));
    private static final String[] scaleSingularWords = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    private static final String[] scaleWordsDecimal = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    private static final String[] tensWords = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    private static final String[] tensWordsAlt = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    private static final String[] tensWordsFeminine = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    private static final String thousandWord = xorDecode(toXorChars(""));
    /**
     * Entry 2 reuses connectorWords[1], so connectorWords has to stay declared above this array;
     * static initializers run in textual order.
     */
    private static final String[] unitWords = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), connectorWords[1], xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    private static final String[] unitWordsFeminine = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    private static final String zeroWord = xorDecode(toXorChars(""));
    private static final String zeroWordFeminine = xorDecode(toXorChars(""));

    /**
     * Output order is: optional sign, whole part, optional unit label, then, when cents are
     * non-zero, the cents word (only if no unit label is given), an optional connector, the cents
     * number and the optional suffix.
     */
    public static final String formatAmountInWords(WDObjet amount, String unitLabel, String fractionSuffix) {
        StringBuilder result = new StringBuilder();
        boolean feminin = false;
        boolean required = !Encoding.isEmpty(unitLabel);
        BigDecimal decimal = amount.getBigDecimal();
        // fractional part rounded to whole cents
        int fractionCents = (int) Math.abs(Math.floor((decimal.remainder(BigDecimal.ONE).doubleValue() * 100.0d) + 0.5d));
        // longValue truncates toward zero, so -0.40 gives 0 here and the sign is lost; the check
        // further down adds it back.
        long whole = decimal.longValue();
        // Rounding can reach 100 cents. For 2.996, floor(99.6 + 0.5) = 100, so the whole part
        // moves one step away from zero to 3 and the cents reset to 0. For -2.996 the remainder is
        // negative, floor(-99.1) = -100, abs gives 100, and the whole part becomes -3.
        if (fractionCents == 100) {
            whole += decimal.signum() < 0 ? -1 : 1;
            fractionCents = 0;
        }
        // Only language id 12 sets this flag. The flag then chooses the negative, zero and cents
        // words here and the group spellers in appendGroup.
        if (LanguageUtils.getLanguageId(fr.pcsoft.wdjava.core.application.ApplicationManager.getInstance().getLanguage()) == 12) {
            feminin = true;
        }
        if (whole == 0 && fractionCents > 0 && decimal.signum() < 0) {
            // between -1 and 0 the whole part carries no sign
            result.append(feminin ? negativeWordFeminine : negativeWord);
            appendSeparator(result);
        }
        result.append(convertGroup(whole, feminin));
        // Singular is kept for 1, 0 and -1; any whole part whose absolute value is 2 or more makes
        // the unit label plural.
        boolean plural = whole >= 2 || whole <= -2;
        if (required) {
            appendSeparator(result);
            if (feminin) {
                // A non-zero multiple of 1,000,000 gets a connector before the unit label. The
                // first letter of the label picks the form: connectorWords[5] when it is one of
                // the ten ASCII vowels tested by isVowel, connectorWords[6] otherwise.
                boolean million = whole % 1000000 == 0 && whole != 0;
                boolean vowel = isVowel(unitLabel.charAt(0));
                if (million && vowel) {
                    result.append(connectorWords[5]);
                } else if (million) {
                    result.append(connectorWords[6]);
                }
            }
            result.append(removeLinkWord(unitLabel, plural));
        }
        if (fractionCents == 0) {
            return result.toString();
        }
        // With no unit label, the cents word goes straight after the whole number, before the
        // cents are spelled.
        if (!required) {
            appendSeparator(result);
            result.append(feminin ? centsWordFeminine : centsWordPlural);
        }
        String centsLabel = convertGroup(fractionCents, feminin);
        if (Encoding.isEmpty(centsLabel)) {
            return result.toString();
        }
        // The connector between the whole part and the cents is written only when a fraction
        // suffix is given.
        if (!Encoding.isEmpty(fractionSuffix)) {
            appendSeparator(result);
            result.append(feminin ? andWord : centsSeparator);
        }
        appendSeparator(result);
        result.append(centsLabel);
        if (!Encoding.isEmpty(fractionSuffix)) {
            appendSeparator(result);
            // The suffix is made plural from 2 cents up, so 1 cent keeps it singular.
            result.append(removeLinkWord(fractionSuffix, fractionCents >= 2));
        }
        return result.toString();
    }

    /**
     * Counts how many times the value can be divided by 10 before it drops below 10, so 12345
     * gives 4. Any value below 10 gives 0, including zero and negative values.
     */
    private static long floorLog10(long value) {
        long current = value;
        long power = 0;
        while (current >= 10) {
            current /= 10;
            power++;
        }
        return power;
    }

    /**
     * If connectorWords[3] does not occur in the label, the label is returned unchanged. Otherwise
     * the three characters from the match are dropped. When plural is set, a fixed literal is put
     * in their place before the rest of the label.
     */
    private static String removeLinkWord(String label, boolean plural) {
        int index = label.indexOf(connectorWords[3]);
        if (index < 0) {
            return label;
        }
        StringBuilder modified = new StringBuilder(label.substring(0, index));
        if (plural) {
            modified.append("");
        }
        modified.append(label.substring(index + 3));
        return modified.toString();
    }

    /**
     * Writes a space only after existing text, so the output never starts with a space.
     */
    private static void appendSeparator(StringBuilder buffer) {
        if (buffer.length() > 0) {
            buffer.append(' ');
        }
    }

    /**
     * value is one three-digit group (0 to 999) and scale is its power of ten (0, 3, 6 ...). A
     * zero group writes nothing. A long can reach scale 18, which is index 5 of the seven-entry
     * scale tables.
     */
    private static void appendGroup(StringBuilder buffer, long value, int scale, boolean feminine) {
        if (value != 0) {
            // With the flag set, a thousands group of exactly 1 is written as the scale word
            // alone, with no number before it.
            if (feminine && value == 1 && scale == 3) {
                appendSeparator(buffer);
                buffer.append(scaleSingularWords[0]);
                return;
            }
            // Without the flag, convertSubHundred is told it is spelling the first group when the
            // buffer is empty or holds only a negative word; that decides whether its connector is
            // added.
            String text = feminine ? Locale.getDefault().getLanguage().equalsIgnoreCase(connectorWords[2]) ? convertHundredsTensEn(value, scale) : convertHundredsTens(value, scale) : convertSubHundred(value, scale, buffer.length() == 0 || buffer.toString().equals(negativeWord) || buffer.toString().equals(negativeWordFeminine));
            if (feminine) {
                appendSeparator(buffer);
                buffer.append(text);
                // Only at the thousands scale, and only when the text does not end with
                // connectorWords[1], the last character of the buffer is removed before the scale
                // word is added.
                if (scale == 3 && buffer.toString().endsWith("") && !buffer.toString().endsWith(connectorWords[1])) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                if (scale < 3) {
                    return;
                }
                appendSeparator(buffer);
                // The scale word index is scale / 3 - 1, so scale 6 uses entry 1. Its plural
                // literal is added only above the thousands scale and only when the group is
                // greater than 1.
                buffer.append(scaleSingularWords[(scale / 3) - 1]);
                if (value > 1 && scale > 3) {
                    buffer.append("");
                }
            } else {
                appendSeparator(buffer);
                buffer.append(text);
                if (scale > 0) {
                    appendSeparator(buffer);
                    // Units (scale 0) get no scale word; every higher non-zero group is followed
                    // by scaleWordsDecimal[scale / 3 - 1].
                    buffer.append(scaleWordsDecimal[(scale / 3) - 1]);
                }
            }
        }
    }

    private static boolean isVowel(char letter) {
        return letter == 'a' || letter == 'A' || letter == 'e' || letter == 'E' || letter == 'i' || letter == 'I' || letter == 'o' || letter == 'O' || letter == 'u' || letter == 'U';
    }

    /**
     * Spells a group of 1 to 999. A hundreds digit of 1 writes hundredWord alone, while a larger
     * digit writes its unit word first and sets the ending flag. Tens of 20 or more come from
     * tensWordsAlt, and 1 to 19 come from unitWords. The ending literal is added only when no unit
     * digit follows. For example, 200 and 280 get it, but 230 does not, because tens other than 8
     * clear the flag.
     */
    private static String convertHundredsTensEn(long value, int scale) {
        if (scale == 3 && value == 1) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean needsEnding = false;
        boolean hasTens = true;
        boolean appendEnding = false;
        if (value >= 100) {
            int hundreds = (int) value / 100;
            if (hundreds != 1) {
                builder.append(unitWords[hundreds - 1]);
                needsEnding = true;
            }
            appendSeparator(builder);
            builder.append(hundredWord);
            value -= hundreds * 100;
        }
        if (value >= 20) {
            int tenIndex = (int) (value / 10);
            // This overwrites the flag set by the hundreds digit: only an exact eighty keeps it
            // when tens are present.
            needsEnding = tenIndex == 8;
            appendSeparator(builder);
            builder.append(tensWordsAlt[tenIndex - 2]);
            value -= tenIndex * 10;
        } else {
            hasTens = false;
        }
        if (value > 0) {
            // After tens, a unit of 1 is joined with andWord between spaces; other units are
            // joined by a fixed literal with no space.
            if (hasTens) {
                if (value == 1) {
                    builder.append(' ');
                    builder.append(andWord);
                    builder.append(' ');
                } else {
                    builder.append("");
                }
            } else {
                appendSeparator(builder);
            }
            builder.append(unitWords[((int) value) - 1]);
        } else {
            appendEnding = needsEnding;
        }
        if (appendEnding) {
            builder.append("");
        }
        return builder.toString();
    }

    /**
     * Works like convertHundredsTensEn, except that seventy and ninety are built from the sixty
     * and eighty words plus 10 to 19. For example, 97 becomes tens 8 and remainder 17, which is
     * unitWords[16]. The ending literal is kept only for a hundreds digit of 2 or more, or an
     * exact eighty, with nothing after it. So 300 and 380 get it, but 310 does not.
     */
    private static String convertHundredsTens(long value, int scale) {
        if (scale == 3 && value == 1) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean needsEnding = false;
        boolean hasTens = true;
        boolean specialNineTen = false;
        if (value >= 100) {
            int hundreds = (int) (value / 100);
            if (hundreds != 1) {
                builder.append(unitWords[hundreds - 1]);
                needsEnding = true;
            }
            appendSeparator(builder);
            builder.append(hundredWord);
            value -= hundreds * 100;
        }
        if (value >= 20) {
            int tens = (int) (value / 10);
            if (tens == 8) {
                needsEnding = true;
            } else if (tens == 9) {
                // ninety is written as eighty plus ten to nineteen
                specialNineTen = true;
                tens = 8;
                needsEnding = false;
            } else {
                // seventy is written as sixty plus ten to nineteen
                if (tens == 7) {
                    tens = 6;
                }
                needsEnding = false;
            }
            appendSeparator(builder);
            builder.append(tensWords[tens - 2]);
            value -= tens * 10;
        } else {
            hasTens = false;
        }
        if (value > 0) {
            if (hasTens) {
                // connectorWords[0] joins a unit of 1 or 11 after tens, as in 71 (sixty plus 11)
                // or 81. For ninety plus 11 (91) and for every other unit, a fixed literal is used
                // instead.
                builder.append((value != 1 && value != 11) || specialNineTen ? "" : connectorWords[0]);
            } else {
                appendSeparator(builder);
            }
            builder.append(unitWords[((int) value) - 1]);
            // Any unit after the hundreds or tens clears the ending.
            needsEnding = false;
        }
        if (needsEnding) {
            builder.append("");
        }
        return builder.toString();
    }

    /**
     * Speller used when the flag is clear. It writes the hundreds digit from unitWordsFeminine
     * followed by thousandWord, then tens from tensWordsFeminine and units from unitWordsFeminine.
     * For 345 at scale 0 as the first group it gives: word for 3, thousandWord, connectorWords[4],
     * word for 40, word for 5.
     */
    private static String convertSubHundred(long value, int scale, boolean allowZero) {
        StringBuilder builder = new StringBuilder();
        boolean omitUnitWord = false;
        if (value >= 100) {
            int hundreds = (int) value / 100;
            builder.append(unitWordsFeminine[hundreds - 1]);
            builder.append(" ");
            builder.append(thousandWord);
            value -= hundreds * 100;
        }
        // The connector is added only in the units group (scale 0) and only when tens or units
        // remain. It also needs either a hundreds part in this group or an earlier group in the
        // buffer.
        if ((builder.length() > 0 || !allowZero) && value > 0 && scale == 0) {
            builder.append(connectorWords[4]);
        }
        if (value >= 20) {
            int tenIndex = (int) (value / 10);
            // After a tens word, the unit word is appended without a space.
            omitUnitWord = true;
            builder.append(" ");
            builder.append(tensWordsFeminine[tenIndex - 2]);
            value -= tenIndex * 10;
        }
        if (value > 0) {
            builder.append(omitUnitWord ? "" : " ");
            builder.append(unitWordsFeminine[((int) value) - 1]);
        }
        return builder.toString();
    }

    /**
     * Zero returns the zero word at once. A negative value writes the negative word and spells its
     * absolute value.
     */
    private static String convertGroup(long value, boolean feminine) {
        long remaining;
        if (value == 0) {
            return feminine ? zeroWordFeminine : zeroWord;
        }
        StringBuilder buffer = new StringBuilder();
        if (value < 0) {
            buffer.append(feminine ? negativeWordFeminine : negativeWord);
            remaining = value * -1;
        } else {
            remaining = value;
        }
        // Example: for 1,234,567, floorLog10 gives 6, so scale is 6 and divisor is 1,000,000. The
        // loop then passes 1 at scale 6, 234 at scale 3 and 567 at scale 0, and stops when scale
        // goes below 0.
        int scale = ((int) (floorLog10(remaining) / 3)) * 3;
        long divisor = 1;
        for (int i = 0; i < scale; i++) {
            divisor *= 10;
        }
        // The loop also stops as soon as nothing remains, so 5,000,000 spells one group. Zero
        // groups in the middle are passed on, and appendGroup skips them.
        do {
            long group = remaining / divisor;
            appendGroup(buffer, group, scale, feminine);
            remaining -= group * divisor;
            scale -= 3;
            divisor /= 1000;
            if (scale < 0) {
                break;
            }
        } while (remaining != 0);
        return buffer.toString();
    }

    /**
     * Returns the string's characters. A one-character string is first XORed with a fixed
     * constant, so that character is XORed again at position 0 in xorDecode.
     */
    private static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ ':');
        }
        return chars;
    }

    /**
     * XORs each character in place with one of five constants, chosen by its position modulo 5.
     * The result is interned, so equal words share one pooled String instance.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            int attendu = chars[i];
            chars[i] = (char) (attendu ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? ':' : '~') : 'Z') : 23) : ','));
        }
        return new String(chars).intern();
    }
}
