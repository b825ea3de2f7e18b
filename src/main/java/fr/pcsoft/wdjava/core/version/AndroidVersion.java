/*
 * Named Android API level numbers, as passed to Platform.checkSDKVersion and compared with
 * Build.VERSION.SDK_INT.
 */
package fr.pcsoft.wdjava.core.version;

/**
 * Niveaux d'API Android.
 */
public final class AndroidVersion {
	public static final int FROYO = 8;
	public static final int HONEYCOMB = 11;
	public static final int LOLLIPOP = 21;

	private AndroidVersion() {
	}
}
