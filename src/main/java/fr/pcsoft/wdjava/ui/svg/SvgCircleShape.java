package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 *  Shape defined by x1, y1, x2 and y2.
 */
final class SvgCircleShape
  extends
    SvgTransformableShape
{

  private static final String circleError;

  // XOR-decodes an embedded string
  private static String decodeString(char[] chars)
  {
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
    circleError = decodeString(toCharArray(""));
  }

  SvgLength rValue;

  SvgLength x1Value;

  SvgLength cxValue;

  SvgLength cyValue;

  @Override
  public void release()
  {
    super.release();
    if (cxValue != null)
    {
      cxValue.release();
      cxValue = null;
    }
    if (cyValue != null)
    {
      cyValue.release();
      cyValue = null;
    }
    if (x1Value != null)
    {
      x1Value.release();
      x1Value = null;
    }
    if (rValue != null)
    {
      rValue.release();
      rValue = null;
    }


  }

  @Override
  public void setLengthAttribute(SvgAttribute pAttribute, SvgLength pLength) throws SvgParseException
  {
    switch (pAttribute)
    {
      case x1:
        cxValue = pLength;
        break;
      case y1:
        cyValue = pLength;
        break;
      case y2:
        rValue = pLength;
        break;
      case x2:
        x1Value = pLength;
        break;
      default:
        DebugLog.log(circleError + pAttribute.name());
        break;
    }

  }
}
