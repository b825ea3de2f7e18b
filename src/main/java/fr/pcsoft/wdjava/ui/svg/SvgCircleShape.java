/*
 * Holds the four lengths x1, y1, x2 and y2 of a transformable shape, fills them from parsed
 * attributes and drops them on release. Any other attribute is only logged, after a prefix that
 * the static initializer decodes once.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 *  Shape defined by x1, y1, x2 and y2.
 */
final class SvgCircleShape
  extends
    SvgTransformableShape
{

  private static final String message;

  // XOR-decodes an embedded string
  private static String decodeString(char[] chars)
  {
    // Each char is XORed with a key picked by its position modulo 5, so the result depends only on
    // the input; the array passed in is overwritten in place.
    for (int i = 0, length = chars.length; i < length; i++)
    {
      char c = chars[i];
      int secretByte = 126;
      switch (i % 5)
      {
        case 0:
          secretByte = 88;
          break;
        case 1:
          secretByte = 8;
          break;
        case 2:
          secretByte = 25;
          break;
        case 3:
          secretByte = 50;
          break;

      }
      chars[i] = (char) (c ^ secretByte);
    }
    return new String(chars).intern();
  }

  /**
   * A one-char input gets an extra XOR, using the same value as decodeString's default key, before
   * decoding; longer inputs pass through unchanged.
   */
  private static char[] toCharArray(String str)
  {
    char[] chars = str.toCharArray();
    if (chars.length == 1)
    {
      chars[0] = (char) (chars[0] ^ 126);
    }
    return chars;
  }

  static
  {
    message = decodeString(toCharArray(""));
  }

  SvgLength y2;

  SvgLength x2;

  SvgLength x1;

  SvgLength y1;

  /**
   * The parent's state is released first, then each length that is set; the fields are nulled, so
   * a second call skips them.
   */
  @Override
  public void release()
  {
    super.release();
    if (x1 != null)
    {
      x1.release();
      x1 = null;
    }
    if (y1 != null)
    {
      y1.release();
      y1 = null;
    }
    if (x2 != null)
    {
      x2.release();
      x2 = null;
    }
    if (y2 != null)
    {
      y2.release();
      y2 = null;
    }


  }

  /**
   * Setting the same attribute twice keeps only the last length. An unknown attribute does not
   * throw; it is logged and ignored.
   */
  @Override
  public void setLengthAttribute(SvgAttribute pAttribute, SvgLength pLength) throws SvgParseException
  {
    switch (pAttribute)
    {
      case x1:
        x1 = pLength;
        break;
      case y1:
        y1 = pLength;
        break;
      case y2:
        y2 = pLength;
        break;
      case x2:
        x2 = pLength;
        break;
      default:
        DebugLog.log(message + pAttribute.name());
        break;
    }

  }
}
