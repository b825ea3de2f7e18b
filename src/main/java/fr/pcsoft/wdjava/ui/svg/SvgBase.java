/*
 * Keeps the child elements of a container in the order addChild receives them, which is the order
 * SvgBitmapFactory draws them in, and releases them with the container.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the elements that hold child elements.
 */
abstract class SvgBase extends SvgShape implements SvgTransformTarget, SvgTransformable {
	private final List<SvgNode> children = new ArrayList<SvgNode>();

	@Override
	public List<SvgNode> getChildren() {
		return children;
	}

	@Override
	public void addChild(SvgShape child) {
		children.add(child);
	}

	@Override
	public void release() {
		super.release();
		// Children come in through addChild as SvgShape, so the cast holds for them.
		for (SvgNode child : children) {
			((SvgShape) child).release();
		}
		children.clear();
	}

	@Override
	public void setLengthAttribute(SvgAttribute attribute, SvgLength length) throws SvgParseException {
	}

	public void setAttribute(SvgAttribute attribute, float value) throws SvgParseException {
	}

	public void attachTo(SvgNode parent) throws SvgParseException {
		// setParent and attachToParent both end here; the super call reaches SvgShape's setParent
		// directly, so the chain does not loop.
		super.setParent((SvgTransformTarget) parent);
	}

	@Override
	public void setParent(SvgTransformTarget parent) throws SvgParseException {
		attachToParent(parent);
	}

	@Override
	public void attachToParent(SvgTransformTarget parent) throws SvgParseException {
		attachTo(parent);
	}

	@Override
	public void setTransformHolder(SvgTransformHolder holder) {
	}

	@Override
	public SvgTransformHolder getTransformHolder() {
		return null;
	}
}
