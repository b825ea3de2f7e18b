/*
 * Holds one 64-bit long for a SOAP property. setObject loads it from a WDObjet and equalsValue
 * loads it from a raw SOAP value. It is exposed as a boxed Long, a WDEntier8 or decimal text.
 * getJavaClass reports ksoap2's PropertyInfo.LONG_CLASS; reset sets zero and clear keeps the
 * value.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.TextUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LongValue extends ScalarValue {
    private long value = 0;

    @Override
    public void setObject(WDObjet anObj) {
        super.setObject(anObj);
        value = anObj.getLong();
    }

    @Override
    public boolean equalsValue(Object value) {
        super.equalsValue(value);
        if (value instanceof Number) {
            this.value = ((Number) value).longValue();
        }
        // The stored value is 0 for null or for a SoapObject without properties; otherwise it is
        // the input's text read by TextUtils.toLong.
        this.value = (!(value instanceof SoapObject) || ((SoapObject) value).getPropertyCount() != 0) && value != null ? TextUtils.toLong(value.toString()) : 0;
        return true;
    }

    @Override
    public Object getValue() {
        // Boxed on each call, since the field is a primitive.
        return Long.valueOf(value);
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
        return PropertyInfo.LONG_CLASS;
    }

    @Override
    public WDObjet toWDObjet() {
        return new WDEntier8(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
