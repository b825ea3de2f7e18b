/*
 * Base for single-valued web-service properties. It tracks only whether a value was ever assigned
 * or received, reports itself as scalar and never dirty, and builds the concrete value class for a
 * schema data type. Subclasses call the superclass fill methods first so the unset flag is cleared
 * before they store their own value.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class ScalarValue extends ValueBase implements Cloneable {

    /**
     * True until setObject or equalsValue runs; the reset methods of the subclasses do not set it
     * back.
     */
    private boolean unset = true;

    protected ScalarValue() {
    }

    @Override
    public void setObject(WDObjet wdObjet) {
        this.unset = false;
    }

    @Override
    public boolean isUnset() {
        return this.unset;
    }

    @Override
    public boolean equalsValue(Object obj) {
        this.unset = false;
        return true;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean isScalar() {
        return true;
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    public static final ScalarValue forType(fr.pcsoft.wdjava.ws.a.schema.DataType dataType) {
        // Switches on the stable code rather than the enum ordinal. DECIMAL (3) is held as a
        // double, both base-64 kinds (9 and 10) give BinaryValue, and STRING (12) or an unmapped
        // constant (0) falls through to StringValue.
        switch (DataTypeOrdinalMap.typeOrdinals[dataType.ordinal()]) {
            case 1:
                return new IntValue();
            case 2:
                return new DoubleValue();
            case 3:
                return new DoubleValue();
            case 4:
                return new DateTimeValue();
            case 5:
                return new DateValue();
            case 6:
                return new TimeValue();
            case 7:
                return new LongValue();
            case 8:
                return new BooleanValue();
            case 9:
                return new BinaryValue();
            case 10:
                return new BinaryValue();
            case 11:
                return new DurationValue();
            default:
                return new StringValue();
        }
    }
}
