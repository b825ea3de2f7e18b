/*
 * Renders and parses SVG through SvgDocument with Robolectric's native graphics, so pixel colours
 * are real. One test draws nested groups with transforms, an inherited fill, a style attribute, a
 * stroke and defs, and reads the intrinsic height of a drawable; the other expects parse to give
 * null for invalid documents.
 */
package fr.pcsoft.wdjava.ui.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgDocumentTest {
	/**
	 * HEAD stops inside the svg start tag, so each test adds the root's own attributes and closes
	 * the tag.
	 */
	private static final String HEAD = "<?xml version=\"1.0\"?><!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.1//EN\""
			+ " \"http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd\"><svg xmlns=\"http://www.w3.org/2000/svg\"";

	private static SvgDocument parse(String svg) {
		return SvgDocument.parse(new ByteArrayInputStream(svg.getBytes()), 0);
	}

	@Test
	public void rendersShapesWithTransformsAndStyles() {
		// 100 by 50 pixels over a 200 by 100 viewBox scales by 0.5: the circle, translated to
		// centre (150, 50) radius 40, lands at (75, 25), blue from the outer group; the red
		// ellipse is centred on (25, 25); pixel (25, 10) is user (50, 20), above the ellipse's 30
		// to 70 band; the line covers user y 90 to 100, pixels 45 to 50; the circle in defs would
		// cover everything if drawn.
		Bitmap bitmap = SvgDocument.renderBytes((HEAD + " width='100' height='50' viewBox='0 0 200 100'>"
				+ "<g transform='translate(100 0)' fill='#00f'><g><circle cx='50' cy='50' r='40'/></g></g>"
				+ "<ellipse cx='50' cy='50' rx='40' ry='20' style='fill:red'/>"
				+ "<line x1='0' y1='95' x2='200' y2='95' stroke='lime' stroke-width='10'/>"
				+ "<defs><circle cx='0' cy='0' r='300'/></defs></svg>").getBytes(), 0, 0);
		assertEquals(100, bitmap.getWidth());
		assertEquals(50, bitmap.getHeight());
		assertEquals(Color.BLUE, bitmap.getPixel(75, 25));
		assertEquals(Color.RED, bitmap.getPixel(25, 25));
		assertEquals(0, bitmap.getPixel(25, 10));
		assertEquals(Color.GREEN, bitmap.getPixel(50, 47));
		// The 1-inch square document built with 40 reports an intrinsic height of 40.
		assertEquals(40, SvgDocument.toDrawable(parse(HEAD + " width='1in' height='1in'/>"), 40, 0).getIntrinsicHeight());
	}

	@Test
	public void refusesInvalidDocuments() {
		// A negative radius, a root that is not svg, an unreadable transform and an unclosed
		// element each give null instead of an exception.
		assertNull(parse(HEAD + "><circle cx='5' cy='5' r='-1'/></svg>"));
		assertNull(parse("<circle xmlns=\"http://www.w3.org/2000/svg\" r='1'/>"));
		assertNull(parse(HEAD + "><g transform='rotate(x)'/></svg>"));
		assertNull(parse(HEAD + "><g>"));
	}
}
