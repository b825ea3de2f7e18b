/*
 * Holds one string for a SOAP property. It is taken from a WDObjet's string form or from a raw
 * SOAP value's toString, and returned as is, as a WDChaine or as its own text.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class StringValue extends ScalarValue {
    private String value = "";

    @Override
    public void setObject(WDObjet anObj) {
        super.setObject(anObj);
        value = anObj.getString();
    }

    @Override
    public boolean equalsValue(Object value) {
        super.equalsValue(value);
        // A null input or a SoapObject with no properties becomes the empty string; anything else
        // is stored through toString.
        this.value = value instanceof SoapObject && ((SoapObject) value).getPropertyCount() == 0 || value == null ? "" : value.toString();
        return true;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void clear() {
        // Unlike reset, clear leaves null. Until a new value is set, getValue and toString return
        // null and toWDObjet passes null to WDChaine.
        value = null;
    }

    @Override
    public void reset() {
        value = "";
    }

    @Override
    public Class getJavaClass() {
        return PropertyInfo.STRING_CLASS;
    }

    @Override
    public WDObjet toWDObjet() {
        return new WDChaine(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
