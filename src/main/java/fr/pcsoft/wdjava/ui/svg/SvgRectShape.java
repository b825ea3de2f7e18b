/*
 * Holds the cx, cy, rx and ry lengths of a transformable shape and rejects a negative rx or ry
 * while parsing. Other attributes are logged after a decoded prefix, and release frees all four
 * lengths.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 *  Shape defined by cx, cy and non-negative rx and ry.
 */
final class SvgRectShape
  extends
    SvgTransformableShape
{

  /**
   * Index 0 is the prefix for logging an unknown attribute. Index 1 is a single error shared by
   * negative rx and negative ry, so the message does not tell which one failed.
   */
  private final static String[] messages;

  // XOR-decodes an embedded string
  private static String decodeString(char[] chars)
  {
    // XOR key chosen by position modulo 5; the input array is overwritten.
    for (int i = 0, length = chars.length; i < length; i++)
    {
      char c = chars[i];
      int secretByte = 86;
      switch (i % 5)
      {
        case 0:
          secretByte = 26;
          break;
        case 1:
          secretByte = 63;
          break;
        case 2:
          secretByte = 31;
          break;
        case 3:
          secretByte = 75;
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
      chars[0] = (char) (chars[0] ^ 86);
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

  SvgLength rx;

  SvgLength cy;

  SvgLength cx;

  SvgLength ry;

  @Override
  public void release()
  {
    // The parent is released first, then each set length is released and nulled.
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
    if (rx != null)
    {
      rx.release();
      rx = null;
    }
    if (ry != null)
    {
      ry.release();
      ry = null;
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
      // The length is stored before the sign check, as for rx below: ry of 0 passes, ry of -1
      // throws with messages[1].
      case ry:
        ry = pLength;
        if (pLength.getValue() < 0)
        {
          throw new SvgParseException(messages[1]);
        }
        break;
      case rx:
        rx = pLength;
        if (pLength.getValue() < 0)
        {
          throw new SvgParseException(messages[1]);
        }
        break;
      case cy:
        cy = pLength;
        break;
      default:
        DebugLog.log(messages[0] + pAttribute.name());
        break;
    }
  }



}
