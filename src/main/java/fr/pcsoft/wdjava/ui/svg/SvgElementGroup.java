/*
 * Collects the x, y, dx and dy lengths of an element as lists, in the order the attributes arrive,
 * and frees them all on release. Each list stays null until its first value, so null means that
 * attribute never appeared. Other attributes are logged using the first decoded message. attachTo
 * accepts only a parent that implements SvgTransformable and otherwise throws the second message.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.LinkedList;
import java.util.List;

/**
 *  Base for elements that carry lists of x, y, dx and dy lengths.
 */
abstract class SvgElementGroup
  extends
    SvgBase
{

  /**
   * Index 0 is the prefix for logging an unhandled attribute; index 1 is the text of the exception
   * thrown by attachTo.
   */
  private static final String[] messages;

  static
  {
    messages = new String[]
        {
            decodeString(toCharArray("")),
            decodeString(toCharArray(""))
        };
  }

  /**
   * A one-char input is XORed with the default key before decoding; other lengths are returned
   * unchanged.
   */
  private static char[] toCharArray(String str)
  {
    char[] chars = str.toCharArray();
    if (chars.length == 1)
    {
      chars[0] = (char) (chars[0] ^ 44);
    }
    return chars;
  }

  // XOR-decodes an embedded string
  private static String decodeString(char[] chars)
  {
    // The key is chosen by position modulo 5, and positions 4, 9, and so on use the default.
    for (int i = 0, length = chars.length; i < length; i++)
    {
      char c = chars[i];
      int secretByte = 44;
      switch (i % 5)
      {
        case 0:
          secretByte = 11;
          break;
        case 1:
          secretByte = 41;
          break;
        case 2:
          secretByte = 22;
          break;
        case 3:
          secretByte = 53;
          break;

      }
      chars[i] = (char) (c ^ secretByte);
    }
    return new String(chars).intern();
  }

  public java.util.List<SvgLength> xItems;

  public java.util.List<SvgLength> yItems;

  public java.util.List<SvgLength> dxItems;

  public java.util.List<SvgLength> dyItems;

  /**
   * Every length in a list is released before the list is cleared and set to null, so no released
   * length stays reachable from this group.
   */
  @Override
  public void release()
  {
    super.release();
    if (xItems != null)
    {
      for (SvgLength l : xItems)
      {
        l.release();
      }
      xItems.clear();
      xItems = null;
    }
    if (yItems != null)
    {
      for (SvgLength l : yItems)
      {
        l.release();
      }
      yItems.clear();
      yItems = null;
    }
    if (dxItems != null)
    {
      for (SvgLength l : dxItems)
      {
        l.release();
      }
      dxItems.clear();
      dxItems = null;
    }
    if (dyItems != null)
    {
      for (SvgLength l : dyItems)
      {
        l.release();
      }
      dyItems.clear();
      dyItems = null;
    }
  }

  @Override
  public void setLengthAttribute(SvgAttribute pAttribute, SvgLength pLength) throws SvgParseException
  {
    // Repeated attributes append rather than replace: two x attributes give an xItems of size 2,
    // in the order they arrived.
    switch (pAttribute)
    {
      case x:
        if (xItems == null)
        {
          xItems = new LinkedList<SvgLength>();
        }
        xItems.add(pLength);
        break;
      case y:
        if (yItems == null)
        {
          yItems = new LinkedList<SvgLength>();
        }
        yItems.add(pLength);
        break;
      case dx:
        if (dxItems == null)
        {
          dxItems = new LinkedList<SvgLength>();
        }
        dxItems.add(pLength);
        break;
      case dy:
        if (dyItems == null)
        {
          dyItems = new LinkedList<SvgLength>();
        }
        dyItems.add(pLength);
        break;
      default:
        DebugLog.log(messages[0] + pAttribute.name());
        break;
    }

  }


  @Override
  public void attachTo(SvgNode pParent) throws SvgParseException
  {
    // The check runs before super.attachTo, so a rejected parent is never linked.
    if (!(pParent instanceof SvgTransformable))
    {
      throw new SvgParseException(messages[1]);
    }
    super.attachTo(pParent);
  }
}
