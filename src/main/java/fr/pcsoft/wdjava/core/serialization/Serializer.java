package fr.pcsoft.wdjava.core.serialization;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Écriture d'objets dans un format.
 */
public interface Serializer {
	/** Écrit l'objet et range le texte obtenu dans target. */
	void serializeInto(SerializableObject serializable, WDObjet target) throws SerializationException;

	String getEncoding();

	void close();
}
