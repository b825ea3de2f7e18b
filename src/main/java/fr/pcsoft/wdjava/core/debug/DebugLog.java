package fr.pcsoft.wdjava.core.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Traces et assertions du moteur (journal java.util.logging, relayé par
 * Android vers logcat). Une assertion fausse est journalisée, sans arrêter.
 */
public final class DebugLog {
	private static final Logger LOG = Logger.getLogger("fr.pcsoft.wdjava");

	private DebugLog() {
	}

	public static void log(final String message) {
		LOG.fine(message);
	}

	public static void logError(final String message, final Throwable e) {
		LOG.log(Level.SEVERE, message, e);
	}

	public static void assertTrue(final boolean condition, final String message) {
		if (!condition)
			fail(message);
	}

	public static void fail(final String message) {
		LOG.log(Level.WARNING, message, new AssertionError(message));
	}
}
