/*
 * Holds a namespace and local name, plus a prefix, as one immutable name whose nulls become empty
 * strings at construction. The two shorter constructors delegate with empty defaults.
 */
package fr.pcsoft.wdjava.xml;

/**
 * Represents an expanded XML name (namespace + local name). Prefix is used only
 * for serialization.<br>
 * Immutable class.
 * 
 * Equality and hash code ignore the case and the prefix.
 */
public class QualifiedName
{

   private static final String DEFAULT_NAMESPACE = "";

   private static final boolean DEFAULT_FLAG = false;

   private static final String DEFAULT_PREFIX = "";

   private final String        namespace;

   private final String        localName;

   private final String        prefix;

   public QualifiedName(String localName)
   {
      this(DEFAULT_NAMESPACE, localName, DEFAULT_PREFIX);
   }

   public QualifiedName(String namespace, String localName)
   {
      this(namespace, localName, DEFAULT_PREFIX);
   }

   /**
    * Null arguments become empty strings, so equals and hashCode can call methods on every field
    * without null checks.
    */
   public QualifiedName(String namespace, String localName, String prefix)
   {
      this.namespace = namespace == null ? DEFAULT_NAMESPACE : namespace;
      this.localName = localName == null ? "" : localName;
      this.prefix = prefix == null ? DEFAULT_PREFIX : prefix;
   }

   public final String getNamespace()
   {
      return namespace;
   }

   public final String getLocalName()
   {
      return localName;
   }

   public final String getPrefix()
   {
      return prefix;
   }

   @Override
   public boolean equals(Object o)
   {
      // The prefix is ignored, so "a:Item" and "b:ITEM" in one namespace are equal. Any argument
      // that is not a QualifiedName gives false.
      return o instanceof QualifiedName ? namespace.equalsIgnoreCase(((QualifiedName) o).namespace) && localName.equalsIgnoreCase(((QualifiedName) o).localName) : DEFAULT_FLAG;
   }

   @Override
   public int hashCode()
   {
      // Both parts are lower-cased so that names equals treats as equal get the same hash.
      return namespace.toLowerCase().hashCode() ^ localName.toLowerCase().hashCode();
   }

}
