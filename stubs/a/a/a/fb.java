package a.a.a;

import com.google.zxing.DecodeHintType;

/**
 * Adapter to ZXing for the obfuscated PDF417 detector (a.a.a.h.c.a_2): a decoding hint, ZXing's DecodeHintType.
 */
public final class fb {
  public final DecodeHintType type;

  public fb(DecodeHintType type) {
    this.type = type;
  }
}
