/*
 * Holds one int for a SOAP property. setObject loads it from a WDObjet and equalsValue loads it
 * from a raw SOAP value. It is exposed as a boxed Integer, a WDEntier4 or decimal text.
 * getJavaClass reports ksoap2's PropertyInfo.INTEGER_CLASS; reset sets zero and clear keeps the
 * value.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.TextUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class IntValue extends ScalarValue {
    private int value = 0;

    @Override
    public void setObject(WDObjet anObj) {
        super.setObject(anObj);
        value = anObj.getInt();
    }

    @Override
    public boolean equalsValue(Object value) {
        super.equalsValue(value);
        if (value instanceof Number) {
            this.value = ((Number) value).intValue();
        }
        // The stored value is 0 for null or for a SoapObject without properties; otherwise it is
        // the input's text read by TextUtils.toInt.
        this.value = (!(value instanceof SoapObject) || ((SoapObject) value).getPropertyCount() != 0) && value != null ? TextUtils.toInt(value.toString()) : 0;
        return true;
    }

    @Override
    public Object getValue() {
        // Boxed on each call, since the field is a primitive.
        return Integer.valueOf(value);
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
        return PropertyInfo.INTEGER_CLASS;
    }

    @Override
    public WDObjet toWDObjet() {
        return new WDEntier4(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
