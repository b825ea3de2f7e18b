/*
 * Interface with a single reset method and two shared SvgPoint constants built from -1 and 0.
 */
package fr.pcsoft.wdjava.ui.svg;

interface SvgResettable
{

  public static final SvgPoint UNSET = new SvgPoint(-1, null);

  public static final SvgPoint ZERO = new SvgPoint(0, null);

  abstract void reset();

}
