package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Erreurs d'exécution : chaque erreur signalée est journalisée et gardée
 * comme dernière erreur ; l'appelant poursuit.
 */
public final class WDErreurManager {
	private static volatile String lastError = "";

	private WDErreurManager() {
	}

	/** Signale une erreur : son message, puis une ligne par détail. */
	public static void signalError(final String message, final String... details) {
		final StringBuilder text = new StringBuilder(message != null ? message : "");
		for (final String detail : details)
			text.append('\n').append(detail);
		record(text.toString(), null);
	}

	/** Signale une erreur donnée ligne par ligne. */
	public static void signalError(final String[] lines) {
		signalError(String.join("\n", lines));
	}

	public static void handleException(final Throwable e) {
		record(e.getMessage() != null ? e.getMessage() : e.toString(), e);
	}

	private static void record(final String text, final Throwable e) {
		lastError = text;
		DebugLog.logError(text, e);
	}

	/** Le texte de la dernière erreur signalée ("" s'il n'y en a pas eu). */
	public static String getLastError() {
		return lastError;
	}
}
