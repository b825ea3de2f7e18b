package fr.pcsoft.wdjava.core;

/**
 * Un traitement que l'on peut rappeler avec des paramètres.
 */
public interface CallbackTarget {
	WDObjet executer(WDObjet... params) throws Exception;
}
