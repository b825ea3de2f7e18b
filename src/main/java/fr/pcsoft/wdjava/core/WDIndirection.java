package fr.pcsoft.wdjava.core;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accès aux variables par leur nom (indirection).
 * <p>
 * Les variables globales y sont déclarées par le projet ; les membres d'un
 * objet se cherchent dans l'objet. Les niveaux de recherche (5 : la cible,
 * 4 : un objet intermédiaire) trouvent les mêmes variables.
 * </p>
 */
public final class WDIndirection {
	private static final ConcurrentHashMap<String, WDObjet> variables = new ConcurrentHashMap<String, WDObjet>();

	private WDIndirection() {
	}

	/** Déclare une variable globale sous son nom (sans tenir compte de la casse). */
	public static void declarerVariable(final String name, final WDObjet variable) {
		variables.put(name.toLowerCase(Locale.ROOT), variable);
	}

	/** La variable globale de ce nom, ou null. */
	public static WDObjet rechercherVariable(final String name, final int level) {
		return variables.get(name.trim().toLowerCase(Locale.ROOT));
	}

	/** Le membre de ce nom de l'objet, ou null. */
	public static WDObjet rechercherVariableDans(final String name, final WDObjet in, final int level) {
		return in.getElement(name.trim(), false);
	}
}
