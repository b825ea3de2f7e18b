package a.a.a.e;

import com.google.zxing.common.BitMatrix;

/**
 * Adapter to ZXing for the obfuscated PDF417 detector (a.a.a.h.c.a_2): the bit image, ZXing's BitMatrix.
 */
public final class l implements Cloneable {
  public final BitMatrix matrix;

  public l(BitMatrix matrix) {
    this.matrix = matrix;
  }

  /** get(x, y) */
  public boolean b(int x, int y) {
    return matrix.get(x, y);
  }

  /** getHeight() */
  public int c() {
    return matrix.getHeight();
  }

  /** getWidth() */
  public int e() {
    return matrix.getWidth();
  }

  /** rotate180() */
  public void d() {
    matrix.rotate180();
  }

  @Override
  public l clone() {
    return new l(matrix.clone());
  }
}
