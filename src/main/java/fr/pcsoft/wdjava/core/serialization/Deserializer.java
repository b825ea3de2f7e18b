package fr.pcsoft.wdjava.core.serialization;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Lecture d'objets depuis un format.
 */
public interface Deserializer {
	/** Lit le texte de source et en remplit l'objet. */
	void deserializeFrom(WDObjet source, SerializableObject serializable) throws SerializationException;
}
