/*
 * Maps each schema DataType constant to a small fixed code used by the switch in
 * ScalarValue.forType. This keeps the switch independent of the enum's declaration order. The
 * table is sized to the enum and filled once in the static initializer, so any constant not listed
 * keeps 0, which sends forType to its default branch. Each assignment is guarded separately, so a
 * constant missing at run time leaves only its own entry at 0.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.ws.a.schema.DataType;

class DataTypeOrdinalMap {
    static final int[] typeOrdinals = new int[DataType.values().length];

    static {
        try {
            typeOrdinals[DataType.INTEGER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeOrdinals[DataType.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            typeOrdinals[DataType.DECIMAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            typeOrdinals[DataType.DATE_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            typeOrdinals[DataType.DATE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            typeOrdinals[DataType.TIME.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            typeOrdinals[DataType.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            typeOrdinals[DataType.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            typeOrdinals[DataType.BASE_64.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            typeOrdinals[DataType.BASE_64_2.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            typeOrdinals[DataType.DURATION.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            typeOrdinals[DataType.STRING.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
    }
}
