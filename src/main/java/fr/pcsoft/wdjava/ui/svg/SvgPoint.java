package fr.pcsoft.wdjava.ui.svg;

/**
 * A fixed length (a point coordinate).
 */
final class SvgPoint extends SvgLength {
	SvgPoint(float value, SvgUnit unit) {
		super(value, unit);
	}
}
