/*
 * Error thrown to force focus onto a control. It carries the Champ to focus, and restoreFocus
 * later gives it focus, either at once or, on Android when the calling context reports state 16
 * for that control, by posting a FocusRunnable to the UI thread. Its message and printed text are
 * two strings decoded at class load. clearControl drops the control, so a later restoreFocus does
 * nothing.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.thread.UiThreadDispatcher;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreur servant à forcer la prise du focus sur un contrôle.
 *
 */
@SuppressWarnings("serial")
public class ControlFocusError extends Error {
	private final static String[] strings;
	private Champ control = null;
	static {
		strings = new String[] { decode(prepare("")),
                                 decode(prepare("")) };
	}

	/**
	 * Same scheme as the other decoders here: each character is XORed in place with a key chosen
	 * by its index modulo 5, starting with 113.
	 */
	private static String decode(final char[] chars) {
		
		for (int i = 0, length = chars.length; i < length; i++) {
			final char ch = chars[i];
			int key = -1;
			switch (i % 5) {
				case 0:
					key = 113;
					break;
				case 1:
					key = 19;
					break;
				case 2:
					key = 83;
					break;
				case 3:
					key = 41;
					break;
				default:
					key = 44;
					break;
			}
			chars[i] = (char) (ch ^ key);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(final String text) {
		final char[] 
				chars = text.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x2c;
		return chars;
	}

	public ControlFocusError(final Champ controlParam) {
		control = controlParam;
	}

	public void clearControl() {
		control = null;
	}

	@Override
	public String getMessage() {
		return strings[1];
	}

	/**
	 * Only this overload writes anything, a single line holding strings[0] in place of a trace;
	 * the no-argument and PrintWriter overloads below print nothing.
	 */
	@Override
	public void printStackTrace(final PrintStream s) {
		s.println(strings[0]);
	}

	@Override
	public void printStackTrace() {
	}

	@Override
	public void printStackTrace(final PrintWriter s) {
	}

	/**
	 * Does nothing after clearControl or when the error was built with a null control.
	 */
	public void restoreFocus() {
		if (control != null) {
			// Sous Android et selon l'état du contexte, la prise de focus est différée
			if (Platform.getPlatform() == PlatformType.ANDROID
			        && (WDAppelContexte.getContexte().hasState(16,control) || WDAppelContexte.getContexte().hasState(16,control))) {
				UiThreadDispatcher.post(new FocusRunnable(this,control));
			} else
				control.prendreFocus();
		}
	}
}
