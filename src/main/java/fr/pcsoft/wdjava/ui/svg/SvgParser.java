/*
 * Builds an SvgDocument from an SVG stream in one SAX pass. parse pushes the document onto the
 * parents stack; each start tag it knows creates an element, sets its attributes, attaches it to
 * the stack's top and pushes it, and the matching end tag pops it. Unknown elements raise the
 * skipped counter instead, so their whole content is left out. Static helpers turn attribute text
 * into SvgLength values, colour ints and Matrix transforms.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads an SVG document (svg, g, circle, line, ellipse and stop elements of SVG 1.1) with SAX. The elements it doesn't know
 * are skipped with their content.
 */
final class SvgParser extends DefaultHandler {
	/**
	 * Matches a whole length: an optional sign, a decimal number with an optional exponent, then
	 * an optional unit; "-2.5e1cm" gives "-2.5e1" and "cm".
	 */
	private static final Pattern LENGTH = Pattern.compile("([-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?)(in|cm|mm|pt|pc|px|em|ex|%)?");
	/**
	 * Matches one transform call, capturing its name and the raw text inside the brackets:
	 * "rotate(30 5 5)" gives "rotate" and "30 5 5".
	 */
	private static final Pattern TRANSFORM = Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)");

	private SvgDocument document;
	private final ArrayDeque<SvgObject> parents = new ArrayDeque<SvgObject>();
	/**
	 * Depth inside a skipped element.
	 */
	private int skipped;

	SvgParser() {
	}

	/**
	 * Parses the stream, then closes it.
	 * 
	 * @return the document.
	 * @throws SvgParseException
	 *             when the data isn't well-formed SVG.
	 */
	SvgDocument parse(InputStream stream, int flags) throws SvgParseException {
		document = new SvgDocument();
		parents.push(document);
		skipped = 0;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// SAX fills localName, which createElement and setAttribute switch on, only when the
			// parser is namespace aware.
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(stream, this);
			return document;
		} catch (SvgParseException e) {
			// Both failure paths dispose of the partly built document before throwing, so a failed
			// parse returns nothing.
			document.dispose();
			throw e;
		} catch (SAXException | IOException | ParserConfigurationException e) {
			document.dispose();
			throw new SvgParseException(e.toString());
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				// already read
			}
		}
	}

	void release() {
		document = null;
		parents.clear();
	}

	/**
	 * No DTD is fetched.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// Inside a skipped element each descendant also raises the counter, so endElement pops
		// only elements that were pushed.
		SvgShape element = skipped == 0 ? createElement(localName, attributes) : null;
		if (element == null) {
			skipped++;
			return;
		}
		for (int i = 0; i < attributes.getLength(); i++) {
			try {
				setAttribute(element, attributes.getLocalName(i), attributes.getValue(i).trim());
			} catch (NumberFormatException | IndexOutOfBoundsException e) {
				// Bad numbers and missing transform arguments, such as matrix with fewer than six
				// values, end the parse and name the attribute.
				throw new SvgParseException(attributes.getLocalName(i) + ": " + e);
			}
		}
		// The element is attached only once all its attributes are set, then becomes the parent of
		// its content.
		document.attach(parents.peek(), element);
		parents.push(element);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (skipped > 0) {
			skipped--;
		} else {
			parents.pop();
		}
	}

	private SvgShape createElement(String name, Attributes attributes) {
		switch (name) {
		case "svg":
			// Only an svg directly under the document becomes the root; a nested one is skipped
			// with its content.
			return parents.peek() == document ? new SvgRoot() : null;
		case "g":
			return attributes.getValue("transform") != null ? new SvgTransformHolder() : new SvgTransformGroup();
		case "circle":
			return new SvgLineShape();
		case "line":
			return new SvgCircleShape();
		case "ellipse":
			return new SvgRectShape();
		case "stop":
			return new SvgOffsetStyle();
		default:
			return null;
		}
	}

	private static void setAttribute(SvgShape element, String name, String value) throws SvgParseException {
		switch (name) {
		case "id":
			element.id = value;
			break;
		case "transform":
			if (element instanceof SvgMatrixHolder) {
				((SvgMatrixHolder) element).setTransform(parseTransform(value));
			}
			break;
		case "viewBox":
			// The numbers are read before the element is checked, so a non-numeric viewBox fails
			// on any element; "10 0 100 50" gives the box from (10, 0) to (110, 50).
			float[] box = parseNumbers(value);
			if (element instanceof SvgRoot && box.length == 4) {
				((SvgRoot) element).viewBox = new RectF(box[0], box[1], box[0] + box[2], box[1] + box[3]);
			}
			break;
		case "style":
			// "fill:red; stroke:none" gives two declarations; only fill, stroke and stroke-width
			// are kept, and parts with no name before a colon are dropped.
			for (String declaration : value.split(";")) {
				int colon = declaration.indexOf(':');
				if (colon > 0) {
					setStyle(element, declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
				}
			}
			break;
		case "offset":
			if (element instanceof SvgBase) {
				SvgLength offset = parseLength(value);
				if (offset != null) {
					float fraction = offset.getValue();
					((SvgBase) element).setAttribute(SvgAttribute.offset,
							offset.getUnit() == SvgUnit.percent ? fraction / 100.0F : fraction);
				}
			}
			break;
		default:
			if (!setStyle(element, name, value)) {
				setLengths(element, name, value);
			}
			break;
		}
	}

	/**
	 * Gives the element each length of a numeric attribute (a list for x, y, dx and dy).
	 */
	private static void setLengths(SvgShape element, String name, String value) throws SvgParseException {
		SvgAttribute attribute;
		try {
			attribute = SvgAttribute.valueOf(name);
		} catch (IllegalArgumentException e) {
			return;
		}
		// Each list item is a separate call, in order: "10, 20 30" gives three lengths, and items
		// that are not lengths are skipped.
		for (String item : value.split("[\\s,]+")) {
			SvgLength length = parseLength(item);
			if (length != null) {
				element.setLengthAttribute(attribute, length);
			}
		}
	}

	private static boolean setStyle(SvgShape element, String name, String value) {
		switch (name) {
		case "fill":
			element.fill = parseColor(value);
			return true;
		case "stroke":
			element.stroke = parseColor(value);
			return true;
		case "stroke-width":
			element.strokeWidth = parseLength(value);
			return true;
		default:
			return false;
		}
	}

	private static SvgLength parseLength(String value) {
		Matcher matcher = LENGTH.matcher(value);
		if (!matcher.matches()) {
			return null;
		}
		String unit = matcher.group(2);
		// No unit means px and "%" means percent; the whole text must match, so "10 px" gives
		// null.
		return new SvgLength(Float.parseFloat(matcher.group(1)),
				unit == null ? SvgUnit.px : "%".equals(unit) ? SvgUnit.percent : SvgUnit.valueOf(unit));
	}

	/**
	 * @return the colour, 0 for none, or <code>null</code> when the value names no colour (the parent's is kept).
	 */
	private static Integer parseColor(String value) {
		if (value.equals("none")) {
			return 0;
		}
		try {
			if (value.startsWith("rgb(") && value.endsWith(")")) {
				// "rgb(255, 128, 0)" gives its three numbers; fewer than three, or percentages,
				// throw and give null.
				float[] rgb = parseNumbers(value.substring(4, value.length() - 1));
				return Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);
			}
			if (value.length() == 4 && value.charAt(0) == '#') {
				// A three-digit hex colour is widened by doubling each digit: "#f80" becomes
				// "#ff8800".
				value = new String(new char[] { '#', value.charAt(1), value.charAt(1), value.charAt(2), value.charAt(2),
						value.charAt(3), value.charAt(3) });
			}
			return Color.parseColor(value);
		} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}

	private static float[] parseNumbers(String value) {
		String[] items = value.trim().split("[\\s,]+");
		float[] numbers = new float[items.length];
		for (int i = 0; i < items.length; i++) {
			numbers[i] = Float.parseFloat(items[i]);
		}
		return numbers;
	}

	/**
	 * Composes the transformations of a transform attribute (matrix, translate, scale, rotate, skewX, skewY), from left to right.
	 */
	private static Matrix parseTransform(String value) throws SvgParseException {
		Matrix matrix = new Matrix();
		Matcher matcher = TRANSFORM.matcher(value);
		while (matcher.find()) {
			float[] n = parseNumbers(matcher.group(2));
			Matrix step = new Matrix();
			switch (matcher.group(1)) {
			case "matrix":
				// SVG gives matrix(a b c d e f) by columns, while Android takes rows, so the
				// values go as a c e, b d f, 0 0 1.
				step.setValues(new float[] { n[0], n[2], n[4], n[1], n[3], n[5], 0, 0, 1 });
				break;
			case "translate":
				step.setTranslate(n[0], n.length > 1 ? n[1] : 0);
				break;
			case "scale":
				step.setScale(n[0], n.length > 1 ? n[1] : n[0]);
				break;
			case "rotate":
				if (n.length > 2) {
					step.setRotate(n[0], n[1], n[2]);
				} else {
					step.setRotate(n[0]);
				}
				break;
			case "skewX":
				step.setSkew((float) Math.tan(Math.toRadians(n[0])), 0);
				break;
			case "skewY":
				step.setSkew(0, (float) Math.tan(Math.toRadians(n[0])));
				break;
			default:
				throw new SvgParseException(value);
			}
			// preConcat puts each step on the right, so for "translate(10,0) scale(2)" a point is
			// scaled first and then moved: (1, 1) lands on (12, 2).
			matrix.preConcat(step);
		}
		return matrix;
	}
}
