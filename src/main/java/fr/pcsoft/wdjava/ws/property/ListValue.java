/*
 * A complex value whose children are all built by the subclass's createElement, used for repeated
 * elements of one type. Every fill discards the current elements and rebuilds the list from the
 * received value. A Vector gives one element per item, and a SOAP object whose single property is
 * a Vector is unwrapped to it. Any other object is tried first as one whole element and then
 * property by property. Items that an element rejects are dropped, and the list is serialized as a
 * generic object type.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public abstract class ListValue extends ComplexValue implements KvmSerializable, Cloneable {
    private static final String errorMessage = decode(toChars(""));

    /**
     * Must return a new element on each call, because every accepted element is stored in the
     * list.
     */
    protected abstract WsVariable createElement();

    public ListValue() {
        // Capacity 0 makes initialCount 0, so reset removes every element.
        super(0);
    }

    /**
     * Unlike clear, this keeps the schema and the name and only empties the element list.
     */
    private void clearElements() {
        if (this.children != null) {
            Iterator<WsVariable> it = this.children.iterator();
            while (it.hasNext()) {
                it.next().clear();
            }
            this.children.clear();
            this.children = null;
        }
    }

    @Override
    public boolean equalsValue(Object obj) {
        clearElements();
        if (obj instanceof ComplexValue) {
            // A ComplexValue source is deep-copied by the superclass, which replaces the list that
            // was just dropped.
            return super.equalsValue(obj);
        }
        if (!(obj instanceof KvmSerializable)) {
            if (!(obj instanceof Vector)) {
                DebugLog.fail(errorMessage);
                return false;
            }
            // The list was set to null by clearElements above, so it is recreated before any
            // element is added.
            if (this.children == null) {
                this.children = new ArrayList<>();
            }
            Iterator it = ((Vector) obj).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                WsVariable element = createElement();
                if (element.equalsValue(next)) {
                    this.children.add(element);
                }
            }
            return true;
        }
        KvmSerializable kvmSerializable = (KvmSerializable) obj;
        int propertyCount = kvmSerializable.getPropertyCount();
        // For example, a SoapObject holding only one Vector property is read as that Vector.
        if (propertyCount == 1 && (kvmSerializable.getProperty(0) instanceof Vector)) {
            return equalsValue(kvmSerializable.getProperty(0));
        }
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        // The whole object may be a single element; otherwise each property is one element.
        WsVariable wholeElement = createElement();
        // If an element accepts the whole object, it becomes the only element; otherwise each
        // property is offered to a new element of its own.
        if (wholeElement.equalsValue(obj)) {
            this.children.add(wholeElement);
        } else {
            for (int i = 0; i < propertyCount; i++) {
                WsVariable element = createElement();
                if (element.equalsValue(kvmSerializable.getProperty(i))) {
                    this.children.add(element);
                }
            }
        }
        // Returns true even when no element was accepted, so an empty result still counts as
        // filled.
        return true;
    }

    @Override
    public Class getJavaClass() {
        return PropertyInfo.OBJECT_CLASS;
    }

    // XOR-decodes a constant string with a rotating five-value key.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key = ';';
            switch (i % 5) {
                case 0:
                    key = '7';
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = '9';
                    break;
                case 3:
                    key = 'H';
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    // Single-character strings get their first character pre-masked.
    private static char[] toChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (59 ^ charArray[0]);
        }
        return charArray;
    }
}
