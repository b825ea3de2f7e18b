/*
 * A node holding a single float offset, which starts at 0 and is set from the offset attribute;
 * other attributes are only logged. It has no children, and attachTo does nothing, so attaching
 * always succeeds without linking.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.Collections;
import java.util.List;

final class SvgOffsetStyle
  extends
    SvgBase
{

  /**
   * Stored exactly as given, with no range check.
   */
  public float offset = 0f;

  private final static String message;

  /**
   * A one-char input is XORed with the default key before decoding.
   */
  private static char[] getChars(String str)
  {
    char[] chars = str.toCharArray();
    final int length = chars.length;
    if (length == 1)
    {
      chars[0] = (char) (chars[0] ^ 14);
    }
    return chars;
  }

  // XOR-decodes an embedded string
  private static String decodeString(char[] chars)
  {
    for (int i = 0, length = chars.length; i < length; i++)
    {
      char c = chars[i];
      int secretByte = 14;
      switch (i % 5)
      {
        case 0:
          secretByte = 126;
          break;
        case 1:
          secretByte = 30;
          break;
        case 2:
          secretByte = 22;
          break;
        case 3:
          secretByte = 58;
          break;

      }
      chars[i] = (char) (c ^ secretByte);
    }
    return new String(chars).intern();
  }

  static
  {
    message = decodeString(getChars(""));
  }

  @Override
  public void setAttribute(SvgAttribute pAttribute, float pValue) throws SvgParseException
  {
    switch (pAttribute)
    {
      case offset:
        offset = pValue;
        break;
      default:
        DebugLog.log(message + pAttribute.name());
        break;
    }

  }


  /**
   * Left empty on purpose, so it never throws and records no parent.
   */
  @Override
  public void attachTo(SvgNode pParent) throws SvgParseException
  {
  }

  @Override
  public List<SvgNode> getChildren()
  {
    // Returns the shared immutable empty list, so callers cannot add children to it.
    return Collections.emptyList();
  }

}
