/*
 * Holds a boolean web-service property, which defaults to false. It is filled from a runtime
 * object's boolean or from a received SOAP value. It is reported as a Boolean, as a runtime
 * boolean object, or as "true"/"false" text.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BooleanValue extends ScalarValue {
    private boolean value = false;

    @Override
    public void setObject(WDObjet wdObjet) {
        super.setObject(wdObjet);
        this.value = wdObjet.getBoolean();
    }

    @Override
    public boolean equalsValue(Object obj) {
        super.equalsValue(obj);
        if (obj instanceof Boolean) {
            this.value = ((Boolean) obj).booleanValue();
        }
        // An empty SoapObject with no properties gives false, and so does null. Any other value is
        // parsed from its text.
        this.value = ((obj instanceof SoapObject) && ((SoapObject) obj).getPropertyCount() == 0) ? false : obj != null ? TextUtils.parseBoolean(obj.toString()) : false;
        return true;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }

    /**
     * Clear leaves the boolean as it is; only reset returns it to false.
     */
    @Override
    public void clear() {
    }

    @Override
    public void reset() {
        this.value = false;
    }

    @Override
    public Class getJavaClass() {
        return PropertyInfo.BOOLEAN_CLASS;
    }

    @Override
    public WDObjet toWDObjet() {
        return new WDBooleen(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
