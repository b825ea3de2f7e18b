package fr.pcsoft.wdjava.ui.svg;

/**
 * Units of an SVG length.
 */
enum SvgUnit {
	in, cm, mm, pt, pc, px, em, ex, percent
}
