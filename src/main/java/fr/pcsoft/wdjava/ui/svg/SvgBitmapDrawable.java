/*
 * Wraps a bitmap rendered from an SvgDocument at the given pixel size as a drawable, and lets
 * callers free that bitmap's memory.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

public final class SvgBitmapDrawable
  extends
    BitmapDrawable
{

  public SvgBitmapDrawable(SvgDocument pDocument, int pWidth, int pHeight)
  {
    super(ApplicationManager.getInstance().getResources(), SvgBitmapFactory.createBitmap(pDocument, pWidth, pHeight));
  }

  /**
   * Once this has run, the bitmap cannot be drawn again; a null bitmap is skipped.
   */
  public final void recycle()
  {
    Bitmap toRecycle = getBitmap();
    if (toRecycle != null)
    {
      toRecycle.recycle();
    }
  }

}
