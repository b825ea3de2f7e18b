/*
 * Gives each thread its own WDContexte, created on that thread's first getContexte call and reused
 * for every later call on it.
 */
package fr.pcsoft.wdjava.core.context;

/**
 * Le contexte d'exécution du thread courant.
 */
public final class WDAppelContexte {
	private static final ThreadLocal<WDContexte> contexte = new ThreadLocal<WDContexte>() {
		@Override
		protected WDContexte initialValue() {
			return new WDContexte();
		}
	};

	private WDAppelContexte() {
	}

	public static WDContexte getContexte() {
		return contexte.get();
	}
}
