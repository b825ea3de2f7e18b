/*
 * Marker interface that adds nothing beyond what SvgObject declares.
 */
package fr.pcsoft.wdjava.ui.svg;

abstract interface SvgStylable
  extends
    SvgObject
{


}
