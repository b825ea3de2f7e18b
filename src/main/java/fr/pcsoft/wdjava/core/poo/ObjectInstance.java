package fr.pcsoft.wdjava.core.poo;

/**
 * Une instance d'objet, allouée à la demande.
 */
public interface ObjectInstance {
	boolean isAlloue();

	void allocate();
}
