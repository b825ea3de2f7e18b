/*
 * Wraps a CallbackTarget for a later call that can require an exact parameter count; execute
 * checks that count and then forwards to the target, while the static invoke calls a target at
 * once.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Appel différé d'un {@link CallbackTarget}.
 */
public class WDCallback {
	private final CallbackTarget target;
	private final int nbParams;

	private WDCallback(final CallbackTarget target, final int nbParams) {
		this.target = target;
		this.nbParams = nbParams;
	}

	public static WDCallback create(final CallbackTarget target, final int nbParams, final boolean checkParams) {
		// A count of -1 turns off the check in execute.
		return new WDCallback(target, checkParams ? nbParams : -1);
	}

	/** Appel immédiat ; une erreur est signalée et l'appel rend null. */
	public static WDObjet invoke(final CallbackTarget target, final WDObjet[] params) {
		try {
			return target.executer(params);
		} catch (final Exception e) {
			WDErreurManager.handleException(e);
			return null;
		}
	}

	public WDObjet execute(final WDObjet[] params) throws Exception {
		// A negative count means any number of parameters is accepted.
		if (nbParams >= 0 && params.length != nbParams)
			throw new IllegalArgumentException(params.length + " != " + nbParams);
		return target.executer(params);
	}
}
