package fr.pcsoft.wdjava.ui.svg;

import android.graphics.RectF;

/**
 * The svg element: the root of a document, with its size and its view box.
 */
final class SvgRoot extends SvgElementGroup {
	SvgLength width, height, x, y;
	RectF viewBox;

	RectF getViewBox() {
		return viewBox;
	}

	@Override
	public void setLengthAttribute(SvgAttribute attribute, SvgLength length) throws SvgParseException {
		switch (attribute) {
		case width:
			width = length;
			break;
		case height:
			height = length;
			break;
		case x:
			x = length;
			break;
		case y:
			y = length;
			break;
		default:
			super.setLengthAttribute(attribute, length);
			break;
		}
	}
}
