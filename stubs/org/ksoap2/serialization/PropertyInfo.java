package org.ksoap2.serialization;

/**
 * Part of a small working replacement for the ksoap2 library (package org.ksoap2), which no registry serves:
 * the name, namespace, type and flags of one property of a KvmSerializable.
 */
public class PropertyInfo {
    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    /** A property with this flag is not written. */
    public static final int TRANSIENT = 1;

    public String name;
    public String namespace;
    public Object type = OBJECT_CLASS;
    public int flags;
    public Object value;

    public String getName() {
        return name;
    }
}
