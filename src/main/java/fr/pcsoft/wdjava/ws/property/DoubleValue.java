/*
 * Holds one double for a SOAP property. setObject fills it from a WDObjet and equalsValue fills it
 * from a raw SOAP value. It is handed back as a boxed Double, a WDReel or decimal text. reset sets
 * it back to zero, while clear leaves the value untouched.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.TextUtils;

import org.ksoap2.serialization.SoapObject;

public class DoubleValue extends ScalarValue {
    private double value = 0;

    @Override
    public void setObject(WDObjet anObj) {
        super.setObject(anObj);
        value = anObj.getDouble();
    }

    @Override
    public boolean equalsValue(Object value) {
        super.equalsValue(value);
        if (value instanceof Number) {
            this.value = ((Number) value).doubleValue();
        }
        this.value = (!(value instanceof SoapObject) || ((SoapObject) value).getPropertyCount() != 0) && value != null ? TextUtils.toDouble(value.toString()) : 0.0;
        return true;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void clear() {
    }

    @Override
    public void reset() {
        value = 0;
    }

    @Override
    public Class getJavaClass() {
        return Double.class;
    }

    @Override
    public WDObjet toWDObjet() {
        return new WDReel(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
