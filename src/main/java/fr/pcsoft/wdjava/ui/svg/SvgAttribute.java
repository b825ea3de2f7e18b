package fr.pcsoft.wdjava.ui.svg;

/**
 * The SVG attributes that the elements take as numbers; the constant names are the attribute names.
 */
enum SvgAttribute {
	x, y, dx, dy, width, height, rx, ry, cx, cy, r, x1, y1, x2, y2, gradientUnits, spreadMethod, href, fx, fy, offset
}
