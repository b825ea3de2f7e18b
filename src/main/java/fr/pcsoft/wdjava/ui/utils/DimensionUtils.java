package fr.pcsoft.wdjava.ui.utils;

import android.util.DisplayMetrics;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/**
 * Conversion of the display units of a window to the screen's pixels.
 */
public final class DimensionUtils
{
	/**
	 * Logical display unit: a 160th of an inch, as Android's dp (other units are pixels).
	 */
	public static final int UNITE_LOGIQUE = 1;

	private DimensionUtils()
	{
	}

	public static int convert(int nValeur, int nUnite)
	{
		return nUnite == UNITE_LOGIQUE ? Math.round(nValeur * getReferenceSize() / (float) DisplayMetrics.DENSITY_DEFAULT) : nValeur;
	}

	/**
	 * The screen's density, in dots per inch.
	 */
	public static int getReferenceSize()
	{
		return ApplicationManager.getInstance().getResources().getDisplayMetrics().densityDpi;
	}
}
