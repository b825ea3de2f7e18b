package fr.pcsoft.wdjava.ui.svg;

/**
 * An object of an SVG document: the document itself or one of its elements.
 */
interface SvgObject {
	void dispose();

	void setParent(SvgTransformTarget parent) throws SvgParseException;

	SvgDocument getDocument();

	SvgObject getParent();
}
