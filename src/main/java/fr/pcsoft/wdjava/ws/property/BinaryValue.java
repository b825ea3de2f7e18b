/*
 * Holds a byte array for a web-service property. The array is filled either from a runtime
 * object's binary data or from a received value that is already bytes or is Base64 text. It is
 * handed back either as the raw array or wrapped in a buffer object. Both fill paths first let
 * ScalarValue clear its unset flag.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ws.property.marshal.BinaryTypes;

public class BinaryValue extends ScalarValue {
    /**
     * Null until filled, and clear and reset both return it to null, so getValue returns null for
     * an unfilled value.
     */
    private byte[] bytes = null;

    @Override
    public void setObject(WDObjet wdObjet) {
        super.setObject(wdObjet);
        this.bytes = wdObjet.getDonneeBinaire();
    }

    @Override
    public boolean equalsValue(Object obj) {
        byte[] data;
        super.equalsValue(obj);
        if (obj instanceof byte[]) {
            data = (byte[]) obj;
        } else {
            // Anything that is not already a byte array is read through its text, prepared and
            // Base64-decoded. A received null gives an empty array rather than null.
            data = obj != null ? Encoding.decodeBase64(TextUtils.prepareForDecoding(obj.toString())) : new byte[0];
        }
        this.bytes = data;
        return true;
    }

    @Override
    public Object getValue() {
        return this.bytes;
    }

    @Override
    public void clear() {
        this.bytes = null;
    }

    @Override
    public void reset() {
        this.bytes = null;
    }

    @Override
    public Class getJavaClass() {
        return BinaryTypes.BYTE_ARRAY_CLASS;
    }

    @Override
    public WDObjet toWDObjet() {
        return new WDBuffer(this.bytes);
    }

    @Override
    public String toString() {
        // The text form is always empty; the binary content is exposed only through getValue and
        // toWDObjet.
        return "";
    }
}
