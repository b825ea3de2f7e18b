/*
 * Holds a date web-service property as a runtime date object. It is filled from a runtime value or
 * a received java Date, empty SoapObject or text, and it goes out as formatted date text.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class DateValue extends ObjectValue {

    @Override
    public void setObject(WDObjet wdObjet) {
        super.setObject(wdObjet);
        WDDate date = wdObjet.checkType(WDDate.class);
        // An existing runtime date is cloned and any other runtime value is converted, so the
        // caller's object is never stored.
        this.wdValue = date == null ? TextUtils.toWDDate(wdObjet, true, true) : date.getClone();
    }

    @Override
    public boolean equalsValue(Object obj) {
        WDDate date;
        super.equalsValue(obj);
        if (obj instanceof Date) {
            date = new WDDate(TextUtils.fromJavaDate((Date) obj));
        } else {
            // An empty SoapObject gives a default date, and a null value is parsed as empty text.
            date = ((obj instanceof SoapObject) && ((SoapObject) obj).getPropertyCount() == 0) ? new WDDate() : TextUtils.parseDate(obj != null ? obj.toString() : "", new WDDate());
        }
        this.wdValue = date;
        return true;
    }

    @Override
    public Object getValue() {
        return this.wdValue != null ? TextUtils.formatDate((WDDate) this.wdValue) : "";
    }
}
