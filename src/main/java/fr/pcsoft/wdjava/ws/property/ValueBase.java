/*
 * Shared base for all property values. It stores the element name that name lookups and
 * serialization use, and it makes copies through clone. The copy is as shallow as clone itself, so
 * ComplexValue overrides clone to copy its children too.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public abstract class ValueBase implements WsVariable {
    private static final String logTag = decode(toChars(""));
    /**
     * Despite its name, this holds the element name returned by getTypeName and set by setText,
     * not the data. It is empty by default and null after clear.
     */
    protected String value = "";

    @Override
    public void clear() {
        this.value = null;
    }

    @Override
    public WsVariable copy() {
        try {
            // Works only for subclasses that implement Cloneable. Otherwise the exception is
            // logged and null is returned, so callers of copy receive null.
            return (WsVariable) clone();
        } catch (CloneNotSupportedException e) {
            DebugLog.logError(logTag, e);
            return null;
        }
    }

    @Override
    public final String getTypeName() {
        return this.value;
    }

    @Override
    public final void setText(String str) {
        this.value = str;
    }

    // XOR-decodes a constant string with a rotating five-value key.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key = '1';
            switch (i % 5) {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = '8';
                    break;
                case 2:
                    key = '\f';
                    break;
                case 3:
                    key = '+';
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
            charArray[0] = (char) (49 ^ charArray[0]);
        }
        return charArray;
    }
}
