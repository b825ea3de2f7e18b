package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * A drawable showing the picture of a rendered SVG document.
 */
public class PictureWrapper extends PictureDrawable {
	public PictureWrapper(Picture picture) {
		super(picture);
	}
}
