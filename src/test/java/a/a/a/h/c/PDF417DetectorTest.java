/*
 * Checks PDF417Detector on a code drawn by PDF417Writer. The image helper copies the writer's
 * BitMatrix into opaque black and white ARGB pixels and binarizes them with HybridBinarizer. The
 * first test expects exactly one point group on the upright code. The second turns the code half a
 * turn, passes true as the last argument, and still expects one group.
 */
package a.a.a.h.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.List;

import org.junit.Test;

public class PDF417DetectorTest {
  /** A PDF417 code as an image, turned half a turn when asked. */
  private static BinaryBitmap image(boolean upsideDown) throws Exception {
    BitMatrix code = new PDF417Writer().encode("ostammaap 0.0.123.0", BarcodeFormat.PDF_417, 300, 120);
    if (upsideDown) {
      code.rotate180();
    }
    // The loops read the size back from the matrix instead of using the 300 and 120 passed to
    // encode, so the pixel array always fits what the writer produced.
    int w = code.getWidth(), h = code.getHeight();
    int[] pixels = new int[w * h];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        // A set module becomes opaque black (0xFF000000) and a clear one opaque white, giving the
        // binarizer full contrast.
        pixels[y * w + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
      }
    }
    return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
  }

  @Test
  public void findsTheStartAndStopPatternsOfACode() throws Exception {
    List<ResultPoint[]> groups = PDF417Detector.detect(image(false), null, false).getPoints();
    assertEquals(1, groups.size());
    ResultPoint[] p = groups.get(0);
    // start pattern on the left (slots 0, 1), stop pattern on the right (slots 2, 3), first line above the last
    assertTrue(p[0].getX() < p[2].getX() && p[0].getY() < p[1].getY());
  }

  @Test
  public void searchesAgainOnTheTurnedImageWhenNothingIsFound() throws Exception {
    PDF417DetectorResult found = PDF417Detector.detect(image(true), null, true);
    assertEquals(1, found.getPoints().size());
  }
}
