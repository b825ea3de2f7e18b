package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

import fr.pcsoft.wdjava.core.application.PlatformType;

/**
 * La plateforme d'exécution et ses versions.
 */
public final class Platform {
	private Platform() {
	}

	public static PlatformType getPlatform() {
		return PlatformType.ANDROID;
	}

	/** Le niveau d'API Android est au moins celui donné (voir AndroidVersion). */
	public static boolean checkSDKVersion(final int apiLevel) {
		return Build.VERSION.SDK_INT >= apiLevel;
	}

	/** La version de Java est au moins celle donnée, 160 pour 1.6. */
	public static boolean isVersionAtLeast(final int version) {
		final String v = System.getProperty("java.specification.version", "0");
		final String feature = v.startsWith("1.") ? v.substring(2) : v;
		return 100 + 10 * Integer.parseInt(feature.split("\\.")[0]) >= version;
	}
}
