package fr.pcsoft.wdjava.ui.svg;

/**
 * Base of the elements of an SVG document, with their id and their style.
 */
abstract class SvgShape implements SvgNode, SvgStylable {
	String id;
	SvgTransformTarget parent;

	/**
	 * Fill and stroke colours: 0 for none, <code>null</code> to take the parent's.
	 */
	Integer fill, stroke;
	SvgLength strokeWidth;

	public String getId() {
		return id;
	}

	@Override
	public void setParent(SvgTransformTarget parent) throws SvgParseException {
		this.parent = parent;
	}

	@Override
	public SvgObject getParent() {
		return (SvgObject) parent;
	}

	@Override
	public SvgDocument getDocument() {
		return parent != null ? getParent().getDocument() : null;
	}

	public abstract void setLengthAttribute(SvgAttribute attribute, SvgLength length) throws SvgParseException;

	public void release() {
		parent = null;
		if (strokeWidth != null) {
			strokeWidth.release();
			strokeWidth = null;
		}
	}

	@Override
	public void dispose() {
		release();
	}
}
