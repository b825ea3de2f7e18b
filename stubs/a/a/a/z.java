package a.a.a;

import com.google.zxing.ResultPoint;

/**
 * Adapter to ZXing for the obfuscated PDF417 detector (a.a.a.h.c.a_2): a point, ZXing's ResultPoint.
 */
public final class z extends ResultPoint {
  public z(float x, float y) {
    super(x, y);
  }

  /** getX() */
  public float a() {
    return getX();
  }

  /** getY() */
  public float b() {
    return getY();
  }
}
