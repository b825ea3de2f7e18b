/*
 * An element group that, when attached, records the transform holder that governs its parent. That
 * holder is the parent itself if the parent is an SvgTransformHolder, and otherwise the holder the
 * parent already has. A parent that is not an SvgElementGroup is rejected with a decoded message.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Element group that takes its transform holder from its parent group.
 */
final class SvgTransformGroup
extends SvgElementGroup
implements SvgTransformable
{
  private final static String errorMessage;
  private SvgTransformHolder transform = null;
  
  private final static char[] getChars(final String str)
  {
    final char[] chars=str.toCharArray();
    final int length=chars.length;
    if (length==1)
    {
      chars[0]=(char)(chars[0]^102);
    }
    return chars;
  }
  // XOR-decodes an embedded string
  private final static String decodeString(final char[] chars)
  {
    for (int i=0,length=chars.length;i<length;i++)
    {
      final char c=chars[i];
      int secretByte=102;
      switch (i%5)
      {
        case 0:
          secretByte=3;
          break;
        case 1:
          secretByte=103;
          break;
        case 2:
          secretByte=107;
          break;
        case 3:
          secretByte=47;
          break;

      }
      chars[i]=(char)(c^secretByte);
    }
    return new String(chars).intern();
  }
  static
  {
    errorMessage=decodeString(getChars(""));
  }
  @Override public void release()
  {
    super.release();
    // Only the reference is dropped; the holder itself is not released here.
    transform=null;
  }
  @Override public void attachToParent(final SvgTransformTarget pParent)throws SvgParseException
  {
    // super.attachTo rejects any parent that is not SvgTransformable before the checks below run,
    // which is what makes the later cast hold.
    super.attachTo(pParent);
    if (pParent instanceof SvgElementGroup)
    {
      if (pParent instanceof SvgTransformHolder)
      {
        setTransformHolder((SvgTransformHolder)pParent);
      }else
      {
        // When the parent is another SvgTransformGroup, this is the holder that parent stored at
        // its own attach, so it is null if the parent was never attached.
        setTransformHolder(((SvgTransformable)pParent).getTransformHolder());
      }
    }else
    {
      throw new SvgParseException(errorMessage);
    }
  }
  @Override public void setTransformHolder(final SvgTransformHolder pTransform)
  {
    transform=pTransform;
  }
  @Override public SvgTransformHolder getTransformHolder()
  {
    return transform;
  }
}
