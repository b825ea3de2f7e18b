package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * An element that holds child elements.
 */
interface SvgTransformTarget extends SvgNode {
	List<SvgNode> getChildren();

	void addChild(SvgShape child);
}
