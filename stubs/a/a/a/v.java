package a.a.a;

import a.a.a.e.l;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;

/**
 * Adapter to ZXing for the obfuscated PDF417 detector (a.a.a.h.c.a_2): the image, ZXing's BinaryBitmap.
 */
public final class v {
  private final BinaryBitmap bitmap;

  public v(BinaryBitmap bitmap) {
    this.bitmap = bitmap;
  }

  /** getBlackMatrix() */
  public l a() throws t {
    try {
      return new l(bitmap.getBlackMatrix());
    } catch (NotFoundException e) {
      throw new t();
    }
  }
}
