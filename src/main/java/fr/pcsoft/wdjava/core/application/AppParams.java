/*
 * Reads application parameters from the manifest meta-data, under the section name, a dot, then
 * the key; getString and getBoolean return the caller's default whenever the value is absent.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Les paramètres de l'application : les méta-données de son manifeste,
 * nommées "SECTION.clé".
 */
public final class AppParams {
	private AppParams() {
	}

	public static String getString(final ParamSection section, final String key, final String defaut) {
		final Object value = get(section, key);
		return value != null ? value.toString() : defaut;
	}

	public static boolean getBoolean(final ParamSection section, final String key, final boolean defaut) {
		final Object value = get(section, key);
		// Boolean.parseBoolean gives true only for "true" in any letter case, so any other stored
		// value reads as false rather than as the default.
		return value != null ? Boolean.parseBoolean(value.toString()) : defaut;
	}

	private static Object get(final ParamSection section, final String key) {
		final Context context = ApplicationManager.getInstance().getContext();
		// Until the launcher sets a context, every lookup falls back to the default.
		if (context == null)
			return null;
		try {
			final Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// For example, section BUILD with key X reads the meta-data entry "BUILD.X".
			return metaData != null ? metaData.get(section.name() + '.' + key) : null;
		} catch (final PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
