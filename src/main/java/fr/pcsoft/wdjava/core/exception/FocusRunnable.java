package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Prise de focus différée d'une {@link ControlFocusError} : le contrôle prend
 * le focus, puis l'erreur le libère.
 */
final class FocusRunnable implements Runnable {
	private final ControlFocusError error;
	private final Champ control;

	FocusRunnable(final ControlFocusError error, final Champ control) {
		this.error = error;
		this.control = control;
	}

	@Override
	public void run() {
		control.prendreFocus();
		error.clearControl();
	}
}
