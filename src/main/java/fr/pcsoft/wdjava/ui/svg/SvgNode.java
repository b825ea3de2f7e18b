package fr.pcsoft.wdjava.ui.svg;

/**
 * A child element of an SVG document.
 */
interface SvgNode {
}
