/*
 * A structured SOAP value made of an ordered list of named child variables, exposed to ksoap2
 * through KvmSerializable so the serializer reads names, types and values by index. Incoming
 * responses are mapped onto children by name in equalsValue, which appends reset copies for
 * repeated names and, when a schema is set, creates children for names not yet present. Runtime
 * objects are pushed in through setObject, either as a collection spread over a single repeated
 * child or member by member. The construction capacity records how many template children to keep,
 * because reset resets those and drops any added later. The dirty flag marks children that name
 * lookups may skip, and it is cleared by every add or fill.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.a.schema.ComplexElement;
import fr.pcsoft.wdjava.ws.a.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.a.schema.Target;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ComplexValue extends ValueBase implements KvmSerializable, Cloneable {
    /**
     * Diagnostic texts for the assertion and failure logs: index 0 for unnamed children, 1 for a
     * bad index or missing list, 2 for an unsupported input type.
     */
    private static final String[] messages = {decode(toChars("")), decode(toChars("")), decode(toChars(""))};
    private static final Class valueClass = ComplexValue.class;
    /**
     * List order is the order the serializer sees, and names may repeat for repeated elements. The
     * list is null after clear; getPropertyCount, getProperty and getPropertyInfo guard against
     * that, but indexOf, add and findChild expect a list.
     */
    protected ArrayList<WsVariable> children = null;
    /**
     * Copied into each child's PropertyInfo when not null, and also returned by getText.
     */
    protected String namespace = null;
    /**
     * Number of template children given at construction; reset keeps exactly this many leading
     * children.
     */
    private int initialCount = 0;
    public ComplexElement schema = null;

    /**
     * Set from outside through setDirty, and cleared by add, insertElement, equalsValue and
     * setObject.
     */
    public boolean dirty = false;

    /**
     * A capacity of 0 uses the default list. For example, ComplexValue(3) filled with three
     * templates keeps them across reset, while a fourth child added while reading is removed.
     */
    public ComplexValue(int capacity) {
        this.children = capacity == 0 ? new ArrayList<>() : new ArrayList<>(capacity);
        this.initialCount = capacity;
    }

    /**
     * Walks backwards so that removing an entry does not shift the indexes still to be visited;
     * every child with the name is removed.
     */
    public void removeByName(String name) {
        for (int i = this.children.size() - 1; i >= 0; i--) {
            if (this.children.get(i).getTypeName().equals(name)) {
                this.children.remove(i);
            }
        }
    }

    /**
     * Linear search starting at index i, where a start at or past the end returns -1 immediately.
     * With skipDirty, children whose isDirty is true are passed over.
     */
    public int indexOf(String name, int i, boolean skipDirty) {
        int size = this.children.size();
        while (i < size) {
            WsVariable wsVariable = this.children.get(i);
            if (wsVariable.getTypeName().equals(name) && (!skipDirty || !wsVariable.isDirty())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public int countOf(String name, boolean skipDirty) {
        int count = 0;
        // Each hit restarts the search one past it, so for children named a, b, a the count of "a"
        // is 2.
        for (int index = indexOf(name, 0, skipDirty); index >= 0; index = indexOf(name, index + 1, skipDirty)) {
            count++;
        }
        return count;
    }

    /**
     * The name must be non-empty because all lookups match children by name.
     */
    public void add(WsVariable wsVariable) {
        this.dirty = false;
        DebugLog.assertTrue(!wsVariable.getTypeName().equals(""), messages[0]);
        this.children.add(wsVariable);
    }

    public void insertElement(WsVariable wsVariable, int i) {
        this.dirty = false;
        DebugLog.assertTrue(!wsVariable.getTypeName().equals(""), messages[0]);
        // The index is clamped to [0, size]. With two children, i = 5 appends at the end and i =
        // -1 inserts at the front.
        this.children.add(Math.max(0, Math.min(i, this.children.size())), wsVariable);
    }

    public void replaceElement(WsVariable wsVariable, int i) {
        if (this.children != null && i >= 0 && i < this.children.size()) {
            // An unnamed replacement takes the name of the child it replaces, so name lookups
            // still find that slot.
            if (wsVariable.getTypeName().equals("")) {
                wsVariable.setText(this.children.get(i).getTypeName());
            }
            this.children.set(i, wsVariable);
            return;
        }
        // A bad index or a missing list only logs a failure and leaves the children unchanged.
        DebugLog.fail(messages[1]);
    }

    public final void setSchema(ComplexElement complexElement) {
        this.schema = complexElement;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public WsVariable getElement(int i) {
        if (this.children == null || i < 0 || i >= this.children.size()) {
            DebugLog.fail(messages[1]);
            return null;
        }
        return this.children.get(i);
    }

    /**
     * Returns the first child with the name at this level. If none matches, it recurses only into
     * the first child, and only when that child is complex; other children are not searched.
     */
    public WsVariable findChild(String name, boolean skipDirty) {
        int index = indexOf(name, 0, skipDirty);
        if (index >= 0) {
            return getElement(index);
        }
        if (!this.children.isEmpty() && (this.children.get(0) instanceof ComplexValue)) {
            return ((ComplexValue) this.children.get(0)).findChild(name, skipDirty);
        }
        return null;
    }

    @Override
    public boolean isUnset() {
        // Counts as unset only when there is at least one child and every child is unset; an empty
        // list or a null list counts as set.
        if (this.children != null) {
            if (this.children.isEmpty()) {
                return false;
            }
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                if (!this.children.get(i).isUnset()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Fills this object from a received value and returns whether anything was taken. A
     * ComplexValue source is deep-copied, and a KvmSerializable source such as a SoapObject is
     * matched property by property through child names. For a Vector, only its first item is used,
     * and an empty Vector returns false.
     */
    @Override
    public boolean equalsValue(Object obj) {
        this.dirty = false;
        if (obj instanceof ComplexValue) {
            // Copying goes through clone, which copies each child, so this object does not share
            // children with the source.
            this.children = ((ComplexValue) ((ComplexValue) obj).copy()).children;
            return true;
        } else if (obj instanceof KvmSerializable) {
            KvmSerializable kvmSerializable = (KvmSerializable) obj;
            // Marks which pre-existing children have already received a value in this pass. It is
            // sized before any appends, so copies appended later fall past its end and are never
            // reused.
            boolean[] used = new boolean[this.children.size()];
            boolean found = false;
            PropertyInfo propertyInfo = new PropertyInfo();
            int propertyCount = kvmSerializable.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                WsVariable wsVariable = null;
                // One PropertyInfo is reused for every index; only its name is read here.
                kvmSerializable.getPropertyInfo(i, null, propertyInfo);
                String name = propertyInfo.getName();
                int indexOf = indexOf(name, 0, false);
                if (indexOf >= 0) {
                    // Take the first child of that name not filled yet; otherwise append a fresh copy.
                    int index = indexOf;
                    while (index >= 0 && (index >= used.length || used[index])) {
                        index = indexOf(propertyInfo.getName(), index + 1, false);
                    }
                    if (index >= 0) {
                        wsVariable = getElement(index);
                        if (index < used.length) {
                            used[index] = true;
                        }
                    } else {
                        // This runs when every existing child of the name is already used. For
                        // example, with one template "item" and three "item" properties, the first
                        // fills index 0 and the other two each append a reset copy of that
                        // template, leaving three children.
                        wsVariable = getElement(indexOf).copy();
                        wsVariable.reset();
                        add(wsVariable);
                    }
                }
                if (wsVariable != null) {
                    // If the child rejects the value, the property is skipped and does not count
                    // toward the result.
                    if (!wsVariable.equalsValue(kvmSerializable.getProperty(i))) {
                        continue;
                    }
                } else if (propertyCount == 1) {
                    // With no matching child and a single property, the source is treated as a
                    // wrapper and its only property is read into this object instead.
                    return equalsValue(kvmSerializable.getProperty(0));
                } else {
                    // Without a schema, unknown names are dropped. With a schema, a child is built
                    // from the declared type, named with the declaration's path, filled and
                    // appended.
                    if (this.schema == null) {
                        continue;
                    } else {
                        ElementDecl child = this.schema.getChildByName(name);
                        if (child == null) {
                            continue;
                        } else {
                            Target type = child.getType();
                            if (type == null || type.isEmpty()) {
                                continue;
                            } else {
                                WsVariable childValue = type.createValue();
                                childValue.setText(child.getPath());
                                childValue.equalsValue(kvmSerializable.getProperty(i));
                                add(childValue);
                            }
                        }
                    }
                }
                // Set once any property has been taken, so a source whose properties all fail
                // returns false.
                found = true;
            }
            return found;
        } else if (obj instanceof Vector) {
            Vector vector = (Vector) obj;
            if (vector.isEmpty()) {
                return false;
            }
            return equalsValue(vector.get(0));
        } else {
            // Any other input type logs a failure and returns false.
            DebugLog.fail(messages[2]);
            return false;
        }
    }

    /**
     * Copies a runtime object into the children and clears the dirty flag first.
     */
    @Override
    public void setObject(WDObjet source) {
        this.dirty = false;
        IWDCollection collection = source.checkType(IWDCollection.class);
        if (collection != null) {
            // A collection is taken only when there is exactly one child and at least one item.
            // The first item goes into that child; if the child is scalar, each further item goes
            // into a copy of the previous element appended at the end, so three items give three
            // children. A non-scalar child receives only the first item.
            if (getPropertyCount() != 1 || collection.getCount() <= 0) {
                return;
            }
            WsVariable element = getElement(0);
            element.setObject(collection.getElementAt(0L));
            if (element == null || !element.isScalar()) {
                return;
            }
            for (long j = 1; j < collection.getCount(); j++) {
                element = element.copy();
                element.setObject(collection.getElementAt(j));
                add(element);
            }
        } else if (getPropertyCount() == 1) {
            // With one child and a non-collection source, the whole object goes into that child,
            // but only if it is scalar.
            WsVariable element = getElement(0);
            if (element == null || !element.isScalar()) {
                return;
            }
            element.setObject(source);
        } else {
            // Otherwise each child is filled from the source member with the same name. A member
            // that is missing from the source leaves its child unchanged.
            int propertyCount = getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                WsVariable element = getElement(i);
                if (element != null) {
                    WDObjet member = source.getElement(element.getTypeName());
                    if (member != null) {
                        element.setObject(member);
                    }
                }
            }
        }
    }

    @Override
    public boolean isDirty() {
        return this.dirty;
    }

    @Override
    public boolean isScalar() {
        return false;
    }

    @Override
    public Class getJavaClass() {
        return valueClass;
    }

    @Override
    public Object getValue() {
        // Returning this object means ksoap2 receives the nested structure itself when it asks the
        // parent for this property.
        return this;
    }

    @Override
    public final String getText() {
        // Returns the namespace, not the name; the name is given by getTypeName.
        return this.namespace;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The superclass clone copies fields shallowly, so schema and namespace stay shared. The
        // list is then cloned and each slot replaced by a copy of its child, so the children of
        // the two objects are independent.
        ComplexValue complexValue = (ComplexValue) super.clone();
        if (this.children != null) {
            complexValue.children = (ArrayList) this.children.clone();
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                complexValue.children.set(i, this.children.get(i).copy());
            }
        }
        return complexValue;
    }

    @Override
    public void clear() {
        super.clear();
        if (this.children != null) {
            Iterator<WsVariable> it = this.children.iterator();
            while (it.hasNext()) {
                it.next().clear();
            }
            this.children.clear();
            this.children = null;
        }
        this.schema = null;
    }

    @Override
    public Object getProperty(int i) {
        if (this.children != null) {
            // Returns the child's value, for example a Boolean for a boolean child or the nested
            // ComplexValue itself for a structured child.
            return this.children.get(i).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        if (this.children != null) {
            return this.children.size();
        }
        return 0;
    }

    @Override
    public void setProperty(int i, Object obj) {
        if (this.children != null && i >= 0 && i < this.children.size()) {
            this.children.set(i, (WsVariable) obj);
        }
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // An index out of range or a missing list leaves the PropertyInfo untouched.
        if (this.children == null || i < 0 || i >= this.children.size()) {
            return;
        }
        WsVariable wsVariable = this.children.get(i);
        propertyInfo.name = wsVariable.getTypeName();
        propertyInfo.type = wsVariable.getJavaClass();
        if (this.namespace != null) {
            propertyInfo.namespace = this.namespace;
        }
        // Unset children get the TRANSIENT flag and set children have it cleared, so ksoap2 writes
        // only children that hold a value. The flag is set or cleared in both cases because the
        // PropertyInfo passed in may still carry flags from an earlier index.
        propertyInfo.flags = wsVariable.isUnset() ? propertyInfo.flags | PropertyInfo.TRANSIENT : propertyInfo.flags & ~PropertyInfo.TRANSIENT;
    }

    @Override
    public void reset() {
        if (this.children != null) {
            int i = 0;
            Iterator<WsVariable> it = this.children.iterator();
            while (it.hasNext()) {
                WsVariable next = it.next();
                // Children beyond the initial capacity were added while reading and are dropped.
                if (i < this.initialCount) {
                    // For example, with initialCount 2 and four children, the first two are reset
                    // and the last two are removed through the iterator.
                    next.reset();
                } else {
                    it.remove();
                }
                i++;
            }
        }
    }

    @Override
    public WDObjet toWDObjet() {
        // A single child converts to that child's runtime object; any other number of children
        // gives an empty string object.
        return this.children.size() == 1 ? this.children.get(0).toWDObjet() : new WDChaine();
    }

    // XOR-decodes a constant string with a rotating five-value key.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key = '/';
            switch (i % 5) {
                case 1:
                    key = 'y';
                    break;
                case 2:
                    key = 'k';
                    break;
                case 3:
                    key = 'C';
                    break;
                case 4:
                    key = '\t';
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
            charArray[0] = (char) (9 ^ charArray[0]);
        }
        return charArray;
    }
}
