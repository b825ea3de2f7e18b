package fr.pcsoft.wdjava.ui.svg;

/**
 * An SVG length: a number and its unit.
 */
class SvgLength {
	private final float value;
	private final SvgUnit unit;

	SvgLength(float value, SvgUnit unit) {
		this.value = value;
		this.unit = unit;
	}

	final SvgUnit getUnit() {
		return unit;
	}

	final float getValue() {
		return value;
	}

	/**
	 * Converts the length to pixels.
	 * 
	 * @param dpi
	 *            the resolution used for the absolute units, in pixels per inch.
	 * @return the length in pixels; user units, pixels and percentages are returned as they are.
	 */
	final float toPixels(float dpi) {
		if (unit == null) {
			return value;
		}
		switch (unit) {
		case in:
			return value * dpi;
		case cm:
			return value * dpi / 2.54F;
		case mm:
			return value * dpi / 25.4F;
		case pt:
			return value * dpi / 72.0F;
		case pc:
		case em:
			// an em of a 12pt font is a pica
			return value * dpi / 6.0F;
		case ex:
			return value * dpi / 12.0F;
		default:
			return value;
		}
	}

	/**
	 * A length holds no resource: nothing to release.
	 */
	void release() {
	}
}
