/*
 * Reports debug mode from the FLAG_DEBUGGABLE bit of the application info, and returns false while
 * the application manager has no context yet.
 */
package fr.pcsoft.wdjava.core.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/**
 * Mode débogage : l'application est construite débogable.
 */
public final class DebugMode {
	private DebugMode() {
	}

	public static boolean isEnabled() {
		final Context context = ApplicationManager.getInstance().getContext();
		return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
