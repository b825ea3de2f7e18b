package fr.pcsoft.wdjava.display.window;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/**
 * The size of the device's display.
 */
public final class DisplayInfo
{
	private static final DisplayInfo instance = new DisplayInfo();

	private DisplayInfo()
	{
	}

	public static DisplayInfo getInstance()
	{
		return instance;
	}

	/**
	 * @param bZoneApplication true for the area that the application's windows get, false for the whole screen.
	 * @return the size in pixels.
	 */
	public Point getSize(boolean bZoneApplication)
	{
		DisplayMetrics metrics = (bZoneApplication ? ApplicationManager.getInstance().getResources() : Resources.getSystem()).getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}
}
