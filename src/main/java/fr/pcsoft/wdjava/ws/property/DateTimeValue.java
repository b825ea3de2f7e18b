/*
 * Holds a date-time web-service property as a runtime date-time object. It is filled either from a
 * runtime value, which is copied when it already is a date-time and converted otherwise, or from a
 * received java Date, empty SoapObject or text. It is sent out as formatted text.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class DateTimeValue extends ObjectValue {

    @Override
    public void setObject(WDObjet wdObjet) {
        super.setObject(wdObjet);
        WDDateHeure dateHeure = wdObjet.checkType(WDDateHeure.class);
        // Cloning keeps the stored value independent of the caller's object.
        this.wdValue = dateHeure == null ? TextUtils.toWDDateHeure(wdObjet, true, true) : dateHeure.getClone();
    }

    @Override
    public boolean equalsValue(Object obj) {
        WDDateHeure dateHeure;
        super.equalsValue(obj);
        if (obj == null) {
            dateHeure = null;
        } else if (obj instanceof Date) {
            this.wdValue = new WDDateHeure(TextUtils.fromJavaDateTime((Date) obj));
            return true;
        } else {
            // An empty SoapObject gives a default date-time; any other value is parsed from its
            // text into a new object.
            dateHeure = ((obj instanceof SoapObject) && ((SoapObject) obj).getPropertyCount() == 0) ? new WDDateHeure() : TextUtils.parseDateTime(obj.toString(), new WDDateHeure());
        }
        this.wdValue = dateHeure;
        return true;
    }

    @Override
    public Object getValue() {
        // An unfilled value is sent as an empty string.
        return this.wdValue != null ? TextUtils.formatDateTime((WDDateHeure) this.wdValue) : "";
    }
}
