/*
 * Scans a binary image for two horizontal sequences of alternating set and clear pixel runs whose
 * widths fit fixed ratios, then follows each sequence down the image to find where it stops.
 * detect calls findPatterns, which calls findFinderPatterns once for each search start.
 * findFinderPatterns searches for the first sequence and then for the second through
 * findPatternGroup, which tests single rows with findRunSequence and scorePattern. Each result is
 * an eight-point array holding the top and bottom start and end of both sequences, with null where
 * a sequence was not found.
 */
package a.a.a.h.c;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PDF417Detector {

  /**
   * Row stride of the coarse scan, and the gap left below a finished band of groups before the
   * next search.
   */
  private static final int SKIP_STEP = 5;
  /**
   * A search start sitting on a set pixel moves left by up to three pixels, so that a run begun
   * just before it is counted whole.
   */
  private static final int MAX_RUNS = 3;
  /**
   * A group whose first and last matching rows are fewer than this many rows apart is discarded.
   */
  private static final int MIN_SPAN = 10;
  /**
   * Downward tracking stops after more than this many rows in a row fail to match.
   */
  private static final int MAX_MISSES = 25;
  /**
   * Pixel tolerance from one row to the next for both the start and the end column of a tracked
   * sequence.
   */
  private static final int MIN_RUN_GAP = 5;

  /**
   * A window fails if any run is off by more than 0.8 module widths, and it is accepted only if
   * its score is below 0.42.
   */
  private static final float MAX_VARIANCE = 0.8f;
  private static final float MIN_SCORE = 0.42f;

  /**
   * Puts a group's entries (top start, top end, bottom start, bottom end) into the eight-point
   * result.
   */
  private static final int[] FIRST_SLOTS = {0, 4, 1, 5};
  private static final int[] SECOND_SLOTS = {6, 2, 7, 3};
  /**
   * Relative run widths, starting with a set run and alternating; they add up to 17 and 18
   * modules.
   */
  private static final int[] FIRST_PATTERN_RUNS = {8, 1, 1, 1, 1, 1, 1, 3};
  private static final int[] SECOND_PATTERN_RUNS = {7, 1, 1, 3, 1, 1, 1, 2, 1};

  private PDF417Detector() {
    // This class uses static methods
  }

  /**
   * Divides the total width by the module count to get one module's width, rejects the window if
   * any run is off by more than maxDev modules, and otherwise returns the summed deviation per
   * pixel. Example: counts {17,2,2,2,2,2,2,5} against the 17-module pattern give unit 2,
   * deviations 1 and 1 under a limit of 1.6, and a score of 2/34 ≈ 0.06.
   */
  private static float scorePattern(int[] counts, int[] target, float maxDev) {
    int runSum = 0;
    int targetSum = 0;
    for (int i = 0; i < counts.length; i++) {
      runSum += counts[i];
      targetSum += target[i];
    }
    if (runSum < targetSum) {
      return Float.POSITIVE_INFINITY;
    }
    float unit = (float) runSum / targetSum;
    float maxVariance = maxDev * unit;
    float delta = 0.0f;
    for (int i = 0; i < counts.length; i++) {
      int count = counts[i];
      float expected = unit * target[i];
      float d = count > expected ? count - expected : expected - count;
      if (d > maxVariance) {
        return Float.POSITIVE_INFINITY;
      }
      delta += d;
    }
    return delta / runSum;
  }

  /**
   * <p>Searches the image's bit matrix for groups of the two run patterns. If nothing is found,
   * the search is repeated on a modified copy of the matrix.</p>
   *
   * @param image The image to search in
   * @param hints Not used
   * @param multi Whether to search for more than one pattern group
   * @return The searched matrix together with the found point groups
   */
  public static PDF417DetectorResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multi)
      throws NotFoundException {
    BitMatrix bits = image.getBlackMatrix();
    List<ResultPoint[]> finders = findPatterns(multi, bits);
    if (finders.isEmpty()) {
      // The retry works on a clone. The returned result holds whichever matrix the groups came from, so
      // its points refer to that matrix.
      bits = bits.clone();
      bits.rotate180();
      finders = findPatterns(multi, bits);
    }
    // If neither pass finds a group the list is empty, and no exception is thrown for that.
    return new PDF417DetectorResult(bits, finders);
  }

  /**
   * After each found group the search resumes from that group's top end point, so further groups
   * on the same rows can be found. After a failed search that followed a success, it restarts at
   * column 0 below every bottom point found. A failure with no success since the last restart ends
   * the scan.
   */
  private static List<ResultPoint[]> findPatterns(boolean multi, BitMatrix bits) {
    int row = 0;
    int column = 0;
    boolean foundInRow = false;
    List<ResultPoint[]> finders = new ArrayList<>();
    while (row < bits.getHeight()) {
      ResultPoint[] finderPattern = findFinderPatterns(bits, row, column);
      if (finderPattern[0] == null && finderPattern[3] == null) {
        if (!foundInRow) {
          break;
        }
        // continue below the lowest point found so far
        foundInRow = false;
        column = 0;
        for (ResultPoint[] existing : finders) {
          if (existing[1] != null) {
            row = (int) Math.max(row, existing[1].getY());
          }
          if (existing[3] != null) {
            row = Math.max(row, (int) existing[3].getY());
          }
        }
        row += SKIP_STEP;
      } else {
        finders.add(finderPattern);
        if (!multi) {
          break;
        }
        // If the second sequence was not found, the first was, so point 4 is set whenever point 2
        // is null.
        if (finderPattern[2] != null) {
          column = (int) finderPattern[2].getX();
          row = (int) finderPattern[2].getY();
        } else {
          column = (int) finderPattern[4].getX();
          row = (int) finderPattern[4].getY();
        }
        foundInRow = true;
      }
    }
    return finders;
  }

  private static void copyPoints(ResultPoint[] finder, ResultPoint[] chunk, int[] actualSlots) {
    for (int i = 0; i < actualSlots.length; i++) {
      finder[actualSlots[i]] = chunk[i];
    }
  }

  /**
   * Scans row x from column start up to stopx and keeps the run widths in counts as a sliding
   * window. When the window is full and the colour changes, it scores the window and returns
   * {first column, column after the pattern}. On a failed score it drops two runs, so the window
   * again begins with a set run.
   */
  private static int[] findRunSequence(BitMatrix image, int start, int x, int stopx, boolean invert, int[] target, int[] counts) {
    Arrays.fill(counts, 0, counts.length, 0);

    int bias = 0;
    while (image.get(start, x) && start > 0 && bias < MAX_RUNS) {
      bias++;
      start--;
    }
    int patternStart = start;
    int patternIndex = 0;
    for (; start < stopx; start++) {
      boolean pixel = image.get(start, x);
      // If the row starts on a clear pixel, slot 0 stays zero; that window always fails, because
      // its first run misses by its whole expected width, so it is slid away.
      if (pixel ^ invert) {
        counts[patternIndex]++;
      } else {
        if (patternIndex == counts.length - 1) {
          if (scorePattern(counts, target, MAX_VARIANCE) < MIN_SCORE) {
            return new int[] {patternStart, start};
          }
          patternStart += counts[0] + counts[1];
          System.arraycopy(counts, 2, counts, 0, counts.length - 2);
          counts[counts.length - 2] = 0;
          counts[counts.length - 1] = 0;
          patternIndex--;
        } else {
          patternIndex++;
        }
        counts[patternIndex] = 1;
        invert = !invert;
      }
    }
    // A pattern that reaches the end of the row is checked here, and the end it returns is the
    // last column, stopx - 1.
    if (patternIndex == counts.length - 1) {
      if (scorePattern(counts, target, MAX_VARIANCE) < MIN_SCORE) {
        return new int[] {patternStart, start - 1};
      }
    }
    return null;
  }

  /**
   * Here startx is a row and starty is a column; the second sequence is searched from the first
   * one's top end point, or from the original start if the first was not found.
   */
  private static ResultPoint[] findFinderPatterns(BitMatrix image, int startx, int starty) {
    int stopx = image.getHeight();
    int stopy = image.getWidth();

    ResultPoint[] finder = new ResultPoint[8];

    ResultPoint[] chunk = findPatternGroup(image, stopx, stopy, startx, starty, FIRST_PATTERN_RUNS);
    copyPoints(finder, chunk, FIRST_SLOTS);

    if (finder[4] != null) {
      // A point keeps the position along the line in getX() and the line in getY(), hence the swap.
      starty = (int) finder[4].getX();
      startx = (int) finder[4].getY();
    }
    chunk = findPatternGroup(image, stopx, stopy, startx, starty, SECOND_PATTERN_RUNS);
    copyPoints(finder, chunk, SECOND_SLOTS);

    return finder;
  }

  /**
   * Tests every fifth row from startx, walks back up one row at a time to the topmost matching
   * row, then tracks the match downward.
   */
  private static ResultPoint[] findPatternGroup(BitMatrix image, int stopx, int stopy, int startx, int starty, int[] target) {
    ResultPoint[] group = new ResultPoint[4];
    boolean foundFinderPattern = false;
    int[] counts = new int[target.length];

    int x = startx;
    for (; x < stopx; x += SKIP_STEP) {
      int[] pattern = findRunSequence(image, starty, x, stopy, false, target, counts);

      if (pattern != null) {
        while (x > 0) {
          x--;
          int[] previousPattern = findRunSequence(image, starty, x, stopy, false, target, counts);
          if (previousPattern != null) {
            pattern = previousPattern;
          } else {
            x++;
            break;
          }
        }
        group[0] = new ResultPoint(pattern[0], x);
        group[1] = new ResultPoint(pattern[1], x);
        foundFinderPattern = true;
        break;
      }
    }
    int nextReference = x + 1;

    if (foundFinderPattern) {
      int[] refSequence = {(int) group[0].getX(), (int) group[1].getX()};
      int misses = 0;
      for (; nextReference < stopx; nextReference++) {
        int[] subSequence = findRunSequence(image, refSequence[0], nextReference, stopy, false, target, counts);
        if (subSequence != null && Math.abs(refSequence[0] - subSequence[0]) < MIN_RUN_GAP
            && Math.abs(refSequence[1] - subSequence[1]) < MIN_RUN_GAP) {
          refSequence = subSequence;
          misses = 0;
        } else {
          if (misses > MAX_MISSES) {
            break;
          }
          misses++;
        }
      }
      // Returns to the last matching row: after a match at row 100 and 26 misses, the loop breaks
      // at row 127, and 127 - 27 = 100.
      nextReference -= misses + 1;
      group[2] = new ResultPoint(refSequence[0], nextReference);
      group[3] = new ResultPoint(refSequence[1], nextReference);

    }
    // A group that was not found is cleared here too, since nextReference - x is then 1.
    if (nextReference - x < MIN_SPAN) {
      for (int i = 0; i < group.length; i++) {
        group[i] = null;
      }
    }
    return group;
  }

}
