package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Part of a small working replacement for the ksoap2 library (package org.ksoap2), which no registry serves:
 * an element by namespace and name, with its child elements as named properties.
 */
public class SoapObject implements KvmSerializable {
    protected final String namespace;
    protected final String name;
    private final ArrayList<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        info.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
        return addProperty(info);
    }

    /** Adds a property with the name, namespace, type and value that the info gives. */
    public SoapObject addProperty(PropertyInfo info) {
        properties.add(info);
        return this;
    }

    @Override
    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    @Override
    public int getPropertyCount() {
        return properties.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        properties.get(index).value = value;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        PropertyInfo p = properties.get(index);
        info.name = p.name;
        info.namespace = p.namespace;
        info.type = p.type;
        info.flags = p.flags;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties) {
            text.append(p.name).append('=').append(p.value).append("; ");
        }
        return text.append('}').toString();
    }
}
