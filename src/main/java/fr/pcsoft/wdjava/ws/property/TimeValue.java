/*
 * Holds a time-of-day web-service property as a runtime time object. It is filled from a runtime
 * value, which is cloned or converted, or from a received java Date, empty SoapObject or text. It
 * is sent out as formatted time text, or empty text when nothing is stored.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class TimeValue extends ObjectValue {

    @Override
    public void setObject(WDObjet wdObjet) {
        super.setObject(wdObjet);
        WDHeure heure = wdObjet.checkType(WDHeure.class);
        // Cloning an existing time object keeps the stored value separate from the caller's
        // object.
        this.wdValue = heure == null ? TextUtils.toWDHeure(wdObjet, true) : heure.getClone();
    }

    @Override
    public boolean equalsValue(Object obj) {
        WDHeure heure;
        super.equalsValue(obj);
        if (obj instanceof Date) {
            this.wdValue = new WDHeure(TextUtils.fromJavaTime((Date) obj));
        } else {
            // An empty SoapObject gives a default time; otherwise the text is parsed, with null
            // read as empty text.
            if ((obj instanceof SoapObject) && ((SoapObject) obj).getPropertyCount() == 0) {
                heure = new WDHeure();
            } else {
                heure = TextUtils.parseTime(obj != null ? obj.toString() : "", new WDHeure());
            }
            this.wdValue = heure;
        }
        return true;
    }

    @Override
    public Object getValue() {
        return this.wdValue != null ? TextUtils.formatTime((WDHeure) this.wdValue) : "";
    }
}
