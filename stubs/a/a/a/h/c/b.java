package a.a.a.h.c;

import a.a.a.e.l;
import a.a.a.z;

import com.google.zxing.ResultPoint;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to ZXing for the obfuscated PDF417 detector (a_2): its result, ZXing's PDF417DetectorResult (the searched
 * matrix and one group of eight points per code found).
 */
public final class b {
  public final PDF417DetectorResult result;

  public b(l bits, List<z[]> points) {
    result = new PDF417DetectorResult(bits.matrix, new ArrayList<ResultPoint[]>(points));
  }
}
