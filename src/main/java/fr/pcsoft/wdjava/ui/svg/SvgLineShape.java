/*
 * Holds the lengths cx, cy and r of a transformable shape and rejects a negative r while parsing.
 * Other attributes are logged after a decoded prefix, and release frees all three lengths.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 *  Shape defined by cx, cy and a non-negative r.
 */
final class SvgLineShape
  extends
    SvgTransformableShape
{

  /**
   * Index 0 is the text for a negative r; index 1 is the prefix for logging an unknown attribute.
   */
  private final static String[] messages;

  // XOR-decodes an embedded string
  private static String decodeString(char[] chars)
  {
    // XOR key chosen by position modulo 5; the input array is changed in place.
    for (int i = 0, length = chars.length; i < length; i++)
    {
      char c = chars[i];
      int secretByte = 15;
      switch (i % 5)
      {
        case 0:
          secretByte = 103;
          break;
        case 1:
          secretByte = 27;
          break;
        case 2:
          secretByte = 73;
          break;
        case 3:
          secretByte = 96;
          break;

      }
      chars[i] = (char) (c ^ secretByte);
    }
    return new String(chars).intern();
  }

  private static char[] toCharArray(String str)
  {
    char[] chars = str.toCharArray();
    if (chars.length == 1)
    {
      chars[0] = (char) (chars[0] ^ 15);
    }
    return chars;
  }

  static
  {
    messages = new String[]
        {
            decodeString(toCharArray("")),
            decodeString(toCharArray(""))
        };
  }

  SvgLength cx;

  SvgLength r;

  SvgLength cy;

  @Override
  public void release()
  {
    // The parent is released first; each length is then released and nulled, so calling release
    // again has no further effect on them.
    super.release();
    if (cx != null)
    {
      cx.release();
      cx = null;
    }
    if (cy != null)
    {
      cy.release();
      cy = null;
    }
    if (r != null)
    {
      r.release();
      r = null;
    }
  }

  @Override
  public void setLengthAttribute(SvgAttribute pAttribute, SvgLength pLength) throws SvgParseException
  {
    switch (pAttribute)
    {
      case cx:
        cx = pLength;
        break;
      // The length is assigned before the check, so r already holds it when the exception is
      // thrown; a value of 0 passes and -2 throws.
      case r:
        r = pLength;
        if (pLength.getValue() < 0)
        {
          throw new SvgParseException(messages[0]);
        }
        break;
      case cy:
        cy = pLength;
        break;
      default:
        DebugLog.log(messages[1] + pAttribute.name());
        break;
    }
  }

}
