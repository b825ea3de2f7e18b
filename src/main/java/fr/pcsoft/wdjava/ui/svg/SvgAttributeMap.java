/*
 * Builds two lookup tables when the class loads. Each table turns an enum constant's ordinal into
 * a fixed small case number: one table covers SvgUnit and the other covers SvgAttribute. Reading
 * attributeIndex[a.ordinal()] gives a number that does not depend on where a sits in the enum's
 * declaration order, so a switch over these numbers keeps working if the constants are reordered.
 * Each entry is filled in its own try block, so a constant missing at run time is skipped and its
 * slot keeps the default 0.
 */
package fr.pcsoft.wdjava.ui.svg;

// Switch indices for SvgUnit and SvgAttribute ordinals
class SvgAttributeMap {
  /**
   * Indexed by SvgUnit ordinal. It holds 1 to 9 for the nine listed units and 0 for any other
   * unit; for example, the slot for SvgUnit.percent holds 9.
   */
  static final int[] attributeUnitIndex;
  /**
   * Indexed by SvgAttribute ordinal. It holds 1 to 20 for the twenty listed attributes, such as 5
   * for width and 18 for href, and 0 for any attribute not listed, so 0 means no matching case.
   */
  static final int[] attributeIndex;

  static {
    // Sized from values() so every ordinal is a valid index; the new array is zero-filled, and
    // that 0 is what unlisted units read back.
    attributeUnitIndex = new int[SvgUnit.values().length];
    try {
      // Catching NoSuchFieldError lets the remaining assignments run even when this one constant
      // no longer exists.
      SvgAttributeMap.attributeUnitIndex[SvgUnit.in.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {
    }
    try {
      SvgAttributeMap.attributeUnitIndex[SvgUnit.cm.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError2) {
    }
    try {
      SvgAttributeMap.attributeUnitIndex[SvgUnit.mm.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError3) {
    }
    try {
      SvgAttributeMap.attributeUnitIndex[SvgUnit.pt.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError4) {
    }
    try {
      SvgAttributeMap.attributeUnitIndex[SvgUnit.pc.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError5) {
    }
    try {
      SvgAttributeMap.attributeUnitIndex[SvgUnit.px.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError6) {
    }
    try {
      SvgAttributeMap.attributeUnitIndex[SvgUnit.em.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError7) {
    }
    try {
      SvgAttributeMap.attributeUnitIndex[SvgUnit.ex.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError8) {
    }
    try {
      SvgAttributeMap.attributeUnitIndex[SvgUnit.percent.ordinal()] = 9;
    } catch (NoSuchFieldError noSuchFieldError9) {
    }
    // Same scheme as the unit table, but the numbers restart at 1, so a value here only has
    // meaning for this table and cannot be compared with attributeUnitIndex.
    attributeIndex = new int[SvgAttribute.values().length];
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.x.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError10) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.y.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError11) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.dx.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError12) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.dy.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError13) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.width.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError14) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.height.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError15) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.rx.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError16) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.ry.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError17) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.cx.ordinal()] = 9;
    } catch (NoSuchFieldError noSuchFieldError18) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.cy.ordinal()] = 10;
    } catch (NoSuchFieldError noSuchFieldError19) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.r.ordinal()] = 11;
    } catch (NoSuchFieldError noSuchFieldError20) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.x1.ordinal()] = 12;
    } catch (NoSuchFieldError noSuchFieldError21) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.y1.ordinal()] = 13;
    } catch (NoSuchFieldError noSuchFieldError22) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.x2.ordinal()] = 14;
    } catch (NoSuchFieldError noSuchFieldError23) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.y2.ordinal()] = 15;
    } catch (NoSuchFieldError noSuchFieldError24) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.gradientUnits.ordinal()] = 16;
    } catch (NoSuchFieldError noSuchFieldError25) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.spreadMethod.ordinal()] = 17;
    } catch (NoSuchFieldError noSuchFieldError26) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.href.ordinal()] = 18;
    } catch (NoSuchFieldError noSuchFieldError27) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.fx.ordinal()] = 19;
    } catch (NoSuchFieldError noSuchFieldError28) {
    }
    try {
      SvgAttributeMap.attributeIndex[SvgAttribute.fy.ordinal()] = 20;
    } catch (NoSuchFieldError noSuchFieldError29) {
    }
  }
}
