package fr.pcsoft.wdjava.core.types;

/**
 * Une variable que l'on peut remettre à sa valeur initiale.
 */
public interface Resettable {
	void razVariable();
}
