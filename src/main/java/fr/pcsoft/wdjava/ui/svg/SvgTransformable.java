package fr.pcsoft.wdjava.ui.svg;

/**
 * An element that knows the nearest group keeping the transformation applied to it.
 */
interface SvgTransformable {
	void attachToParent(SvgTransformTarget parent) throws SvgParseException;

	void setTransformHolder(SvgTransformHolder holder);

	SvgTransformHolder getTransformHolder();
}
