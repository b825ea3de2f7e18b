package com.prinoza.ostammaap.wdgen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a PNG of an activity's screen under target/ (Robolectric's native graphics draw the decor view).
 */
class Ecran
{
	static File png(Activity activite, String strNom) throws IOException
	{
		View vue = activite.getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		File fichier = new File("target", strNom + ".png");
		try (FileOutputStream flux = new FileOutputStream(fichier))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, flux);
		}
		return fichier;
	}
}
