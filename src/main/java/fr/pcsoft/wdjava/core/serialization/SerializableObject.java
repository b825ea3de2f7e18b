package fr.pcsoft.wdjava.core.serialization;

/**
 * Un objet qui s'écrit lui-même dans un {@link Serializer} et se relit d'un
 * {@link Deserializer} (le format en donne les méthodes d'écriture et de lecture).
 */
public interface SerializableObject {
	void serialize(Serializer serializer) throws SerializationException;

	void deserialize(Deserializer deserializer) throws SerializationException;
}
