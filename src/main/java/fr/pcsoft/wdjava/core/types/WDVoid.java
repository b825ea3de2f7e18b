package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;

/**
 * Le « résultat » d'un traitement qui ne renvoie rien : le lire est une erreur.
 */
public final class WDVoid extends WDObjet {
	private final String source;

	public WDVoid(final String source) {
		this.source = source;
	}

	@Override
	public boolean isEvaluable() {
		return false;
	}

	@Override
	public String getString() {
		WDErreurManager.signalError(Messages.format("%1 returns no value", source));
		return "";
	}
}
