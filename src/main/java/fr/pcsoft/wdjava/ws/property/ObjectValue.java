/*
 * Base for scalar values held as a runtime object. Clear releases the object and drops it, while
 * reset only drops it. toWDObjet returns the stored object itself, which is null until filled.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class ObjectValue extends ScalarValue {
    protected WDObjet wdValue = null;

    @Override
    public void clear() {
        if (this.wdValue != null) {
            this.wdValue.release();
            this.wdValue = null;
        }
    }

    @Override
    public void reset() {
        this.wdValue = null;
    }

    @Override
    public Class getJavaClass() {
        // Reports the concrete subclass as the Java type, for example DateValue.class.
        return getClass();
    }

    @Override
    public WDObjet toWDObjet() {
        return this.wdValue;
    }

    @Override
    public String toString() {
        // Uses the formatted text from getValue, which is empty when nothing is stored.
        return getValue().toString();
    }
}
