package fr.pcsoft.wdjava.ui.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.resources.ResourceLookup;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * The container for an SVG image.
 * 
 */
public class SvgDocument implements SvgObject {
	public static final int FORMAT_VERSION = 1;

	/**
	 * The root element.
	 */
	private SvgRoot root;
	/**
	 * The name of this document.
	 */
	private String name;
	/**
	 * The path to this document.
	 */
	private String path;

	/**
	 * The description for this document.
	 */
	private String description;

	/**
	 * Constructor.
	 */
	SvgDocument() {
		super();
		root = null;
		name = null;
		path = null;
		description = null;
	}

	// --------------------------------------------------------------------------
	/**
	 * Convert a resource directly to a bitmap image.
	 * 
	 * @param resourceID
	 *            The id of the resource containing the SVG data.
	 * 
	 * @param width
	 *            The desired image width, in pixels, or 0 for the width to be determined from the SVG.
	 * 
	 * @param height
	 *            The desired image height, in pixels, or 0 for the height to be determined from the SVG.
	 * 
	 * @return a bitmap containing the rendered image, or <code>null</code> if the resource couldn't be parsed.
	 */
	public static final Bitmap renderResource(int resourceID, int width,
			int height) {
		Bitmap bitmap = null;
		SvgDocument document = SvgDocument.openResource(resourceID);
		if (document != null) {
			try {
				bitmap = SvgDocument.renderBitmap(document, width, height);
			} finally {
				document.dispose();
			}
		}
		return bitmap;
	}

	/**
	 * Convert an input stream directly to a bitmap image.
	 * 
	 * @param stream
	 *            an InputStream containing the SVG document.
	 * 
	 * @param width
	 *            The desired image width, in pixels, or 0 for the width to be determined from the SVG.
	 * 
	 * @param height
	 *            The desired image height, in pixels, or 0 for the height to be determined from the SVG.
	 * 
	 * @return a bitmap containing the rendered image, or <code>null</code> if the resource couldn't be parsed.
	 */
	public static final Bitmap renderStream(InputStream stream, int width,
			int height) {
		Bitmap bitmap = null;
		SvgDocument document = SvgDocument.parse(stream, 0);
		if (document != null) {
			try {
				bitmap = SvgDocument.renderBitmap(document, width, height);
			} finally {
				document.dispose();
			}
		}
		return bitmap;
	}

	/**
	 * Convert the SVG found at a path directly to a bitmap image.
	 * 
	 * @param path
	 *            Path to the source of svg image to render.
	 * 
	 * @param width
	 *            The desired image width, in pixels, or 0 for the width to be determined from the SVG.
	 * 
	 * @param height
	 *            The desired image height, in pixels, or 0 for the height to be determined from the SVG.
	 * 
	 * @return a bitmap containing the rendered image, or <code>null</code> if the resource couldn't be parsed.
	 */
	public static final Bitmap renderPath(String path, int width, int height) {
		Bitmap bitmap = null;
		SvgDocument document = SvgDocument.openPath(path);
		if (document != null) {
			try {
				bitmap = SvgDocument.renderBitmap(document, width, height);
			} finally {
				document.dispose();
			}
		}
		return bitmap;
	}

	/**
	 * Convert a byte array directly to a bitmap image.
	 * 
	 * @param data
	 *            The data containing the SVG image.
	 * 
	 * @param width
	 *            The desired image width, in pixels, or 0 for the width to be determined from the SVG.
	 * 
	 * @param height
	 *            The desired image height, in pixels, or 0 for the height to be determined from the SVG.
	 * 
	 * @return a bitmap containing the rendered image, or <code>null</code> if the resource couldn't be parsed.
	 */
	public static final Bitmap renderBytes(byte[] data, int width, int height) {
		Bitmap bitmap = null;
		SvgDocument document = SvgDocument.parse(new ByteArrayInputStream(data), 0);
		if (document != null) {
			try {
				bitmap = SvgDocument.renderBitmap(document, width, height);
			} finally {
				document.dispose();
			}
		}
		return bitmap;
	}

	// --------------------------------------------------------------------------

	/**
	 * Open and parse the specified resource containing SVG data.
	 * 
	 * @param resourceID
	 *            The resource id of the SVG data.
	 * 
	 * @return a new {@link SvgDocument} instance, or <code>null</code> if the specified resource doesn't exist.
	 */
	public static final SvgDocument openResource(int resourceID) {
		try {
			return SvgDocument.parse(ApplicationManager.getInstance().getResources()
					.openRawResource(resourceID), 0);
		} catch (Resources.NotFoundException nnfe) {
			DebugLog.logError(encodedStrings[1], nnfe);
		}
		return null;
	}

	/**
	 * Opens and parses the specified file containing SVG data.
	 * 
	 * @param file
	 *            The file containing the SVG data.
	 * 
	 * @return a new {@link SvgDocument} instance, or <code>null</code> if the specified resource doesn't exist.
	 */
	public static final SvgDocument openFile(File file) {
		try {
			return SvgDocument.parse(new BufferedInputStream(
					new FileInputStream(file)), 0);
		} catch (FileNotFoundException e) {
			DebugLog.logError(encodedStrings[5], e);
		}
		return null;
	}

	/**
	 * Parse the SVG format, reading data from the specified InputStream.
	 * 
	 * @param stream
	 *            an InputStream containing the SVG document.
	 * @param flags
	 *            Flags passed to the parser.
	 * 
	 * @return a new {@link SvgDocument} instance, or <code>null</code> if there was an error when parsing the data.
	 */
	public static final SvgDocument parse(InputStream stream, int flags) {
		SvgDocument document = null;
		SvgParser parser = new SvgParser();
		try {
			document = parser.parse(stream, flags);
		} catch (SvgParseException exception) {
			DebugLog.logError(encodedStrings[0], exception);
		} finally {
			parser.release();
		}
		return document;
	}

	// --------------------------------------------------------------------------
	/**
	 * Convert the specified SVG document to a Drawable.
	 * 
	 * @param document
	 *            The source SVG document.
	 * 
	 * @return a new {@link PictureWrapper} wrapping the provided SVG document, or <code>null</code> if <var>document</var> was <code>null</code>.
	 */
	public static final PictureWrapper toDrawable(SvgDocument document) {
		return toDrawable(document, 0, 0);
	}

	/**
	 * Convert the specified SVG document to a drawable resampled to specific dimensions.
	 * 
	 * @param document
	 *            The source SVG document.
	 * 
	 * @param width
	 *            If greater than zero, the rendered image is scaled to this width, in pixels.
	 * 
	 * @param height
	 *            If greater than zero, the rendered image is scaled to this height, in pixels.
	 * 
	 * @return a new {@link PictureWrapper} for the provided SVG document, or <code>null</code> if <var>document</var> was <code>null</code> or
	 *         couldn't be rendered.
	 */
	public static final PictureWrapper toDrawable(SvgDocument document,
			int width, int height) {
		PictureWrapper drawable = null;
		if (document != null) {
			Picture picture = SvgBitmapFactory.createPicture(document, width, height);
			if (picture != null) {
				drawable = new PictureWrapper(picture);
			}
		}
		return drawable;
	}

	/**
	 * Convert an input stream directly to a Drawable.
	 * 
	 * @param stream
	 *            an InputStream containing the SVG document.
	 * 
	 * @return a new {@link PictureWrapper} wrapping the provided SVG document, or <code>null</code> if it couldn't be parsed.
	 */
	public static final PictureWrapper loadDrawable(InputStream stream) {
		PictureWrapper drawable = null;
		SvgDocument document = parse(stream, 0);
		if (document != null) {
			try {
				drawable = toDrawable(document);
			} finally {
				document.dispose();
			}
		}
		return drawable;
	}

	/**
	 * Convert a byte array directly to a Drawable.
	 * 
	 * @param data
	 *            The data containing the SVG image.
	 * 
	 * @return a new {@link PictureWrapper} wrapping the provided SVG document, or <code>null</code> if it couldn't be parsed.
	 */
	public static final PictureWrapper loadDrawableBytes(byte[] data) {
		PictureWrapper drawable = null;
		SvgDocument document = parse(new ByteArrayInputStream(data), 0);
		if (document != null) {
			try {
				drawable = toDrawable(document);
			} finally {
				document.dispose();
			}
		}
		return drawable;
	}

	// --------------------------------------------------------------------------

	/**
	 * Find an Element in the document from its ID.
	 * 
	 * <p>
	 * If the specified id doesn't match any element, then the method returns <code>null</code>.
	 * 
	 * @param targetNode
	 *            The node to search from, or <code>null</code> for the root.
	 * @param id
	 *            the unique id for the element being sought.
	 * 
	 * @return the element, or <code>null</code> if an element with the id wasn't found.
	 */
	private SvgShape findElement(SvgTransformTarget targetNode, String id) {
		if (id.equals(((SvgShape) (targetNode = (targetNode != null)
				? targetNode
						: root)).getId())) {
			return (SvgShape) targetNode;
		}
		for (SvgNode current : targetNode.getChildren()) {
			if (!(current instanceof SvgShape)) {
				continue;
			}
			if (id.equals(((SvgShape) current).getId())) {
				return (SvgShape) current;
			}
			if (current instanceof SvgTransformTarget) {
				// search the children of this container
				SvgShape result = findElement((SvgTransformTarget) current, id);
				if (result != null) {
					return result;
				}
			}
		}

		return null;
	}

	/**
	 * Convert the specified SVG document to a bitmap image resampled to specific dimensions.
	 * 
	 * @param document
	 *            The source SVG document.
	 * @param width
	 *            If greater than zero, the rendered image is scaled to this width, in pixels. If zero, the width is determined from the SVG document's
	 *            width attribute.
	 * @param height
	 *            If greater than zero, the rendered image is scaled to this height, in pixels. If zero, the height is determined from the SVG document's
	 *            height attribute.
	 * 
	 * @return the rendered bitmap, or <code>null</code> if <var>document</var> was <code>null</code>.
	 */
	public static final Bitmap renderBitmap(SvgDocument document, int width,
			int height) {
		Bitmap bitmap = null;
		if (document != null) {
			bitmap = SvgBitmapFactory.createBitmap(document, width, height);
		}
		return bitmap;
	}

	/**
	 * Convert the specified SVG resource to a Drawable.
	 * 
	 * @param resourceID
	 *            The resource id of the SVG data.
	 * @return a new {@link PictureWrapper} wrapping the provided SVG resource, or <code>null</code> if <var>resourceID</var> couldn't be found.
	 */
	public static final PictureWrapper loadDrawableResource(int resourceID) {
		PictureWrapper drawable = null;
		SvgDocument document = openResource(resourceID);
		if (document != null) {
			try {
				drawable = toDrawable(document);
			} finally {
				document.dispose();
			}
		}
		return drawable;
	}

	/**
	 * Convert the SVG found at a path to a Drawable.
	 * 
	 * @param path
	 *            A resource name or a file path.
	 * 
	 * @return a new {@link PictureWrapper} wrapping the SVG, or <code>null</code> if it couldn't be found.
	 */
	public static final PictureWrapper loadDrawableFromPath(String path) {
		PictureWrapper drawable = null;
		int resourceID = ResourceLookup.getResourceId(path);
		if (resourceID > 0) {
			drawable = loadDrawableResource(resourceID);
		} else {
			SvgDocument document = openFile(FileUtils.getFile(path));
			if (document != null) {
				try {
					drawable = toDrawable(document);
				} finally {
					document.dispose();
				}
			}
		}
		return drawable;
	}

	/**
	 * Open and parse the SVG data found at a path.
	 * 
	 * @param path
	 *            A resource name or a file path.
	 * 
	 * @return a new {@link SvgDocument} instance, or <code>null</code> if the specified resource doesn't exist.
	 */
	public static final SvgDocument openPath(String path) {
		SvgDocument document = null;
		int resourceID = ResourceLookup.getResourceId(path);
		if (resourceID > 0) {
			document = openResource(resourceID);
		} else {
			document = openFile(FileUtils.getFile(path));
		}
		return document;
	}

	private static final String decodeString(char[] arr) {
		int i = 0;
		int j = arr.length;
		while (j > i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 10;
				break;
			case 1:
				key = 64;
				break;
			case 2:
				key = 31;
				break;
			case 3:
				key = 108;
				break;
			default:
				key = 83;
				break;
			}
			arr[i] = (char) (arr[i] ^ key);
			i++;
		}
		return new String(arr).intern();
	}

	private static final char[] toChars(final String src) {
		char[] str = src.toCharArray();
		if (str.length == 1) {
			str[0] = (char) (str[0] ^ 83);
		}
		return str;
	}

	private static final String[] encodedStrings = new String[] {
			decodeString(toChars("")),
			decodeString(toChars("")),
			decodeString(toChars("")),
			decodeString(toChars("")),
			decodeString(toChars("")),
			decodeString(toChars("")),
			decodeString(toChars("")),};

	/**
	 * Get the bounds for the SVG document.
	 * 
	 * <p>
	 * Uses, in order of preference:
	 * <ol>
	 * <li>The bounds computed by {@link #computeBounds(float)}.</li>
	 * <li>The view box of the root element.</li>
	 * <li>512x512 pixels</li>
	 * </ol>
	 * An empty rectangle is returned when the document has no root element.
	 * <p>
	 * 
	 * @return a rectangle indicating the bounds of the SVG.
	 */
	public final RectF getBounds(float scale) {
		RectF vb = null;
		if (root != null) {
			if ((vb = computeBounds(scale)) == null) {
				vb = root.getViewBox();
				if (vb == null) {
					vb = new RectF(0.0F, 0.0F, 512.0F, 512.0F);
				}
			}
		} else {
			vb = new RectF();
		}
		return vb;
	}

	/**
	 * Find the node with the specified id.
	 * 
	 * @param id
	 *            A reference whose first character is a prefix followed by the element id, or <code>null</code>, which returns <code>null</code>.
	 */
	final SvgNode findNode(String id) {
		if (id == null) {
			return null;
		}

		int len = id.length();
		if (len > 1 && id.startsWith("")) {
			return findElement(null, id.substring(1));
		}

		return null;
	}

	// Manual sizing

	/**
	 * Create a new {@link SvgBitmapDrawable} that draws the SVG sized to the given width & height.
	 * 
	 * @return a new instance.
	 */
	public final SvgBitmapDrawable newSizer(int width, int height) {
		return new SvgBitmapDrawable(this, width, height);
	}

	// --------------------------------------------------------------------------

	/**
	 * Releases the resources associated with this document.
	 */
	@Override
	public void dispose() {
		if (root != null) {
			root.dispose();
			root = null;
		}
		name = null;
		path = null;
		description = null;
	}

	// --------------------------------------------------------------------------
	// Parser callbacks

	/**
	 * Callback from SvgParser when an object is to be attached to the document.
	 * 
	 * @param parent
	 *            the parent object onto which <var>obj</var> will be added.
	 * @param child
	 *            the object (either an {@link SvgRoot}, or an element descending from {@link SvgShape}).
	 */
	final void attach(SvgObject parent, SvgShape child)
			throws SvgParseException {
		if (parent == this) {
			if (!(child instanceof SvgRoot)) {
				throw new SvgParseException(encodedStrings[4]);
			}
			DebugLog.assertTrue(root == null, encodedStrings[3]);
			root = (SvgRoot) child;
		} else if (parent instanceof SvgTransformTarget) {
			((SvgTransformTarget) parent).addChild(child);
			child.setParent((SvgTransformTarget) parent);
		} else {
			throw new SvgParseException(encodedStrings[2]);
		}

	}

	@Override
	public void setParent(SvgTransformTarget targetNode) throws SvgParseException {
		throw new SvgParseException(encodedStrings[6]);
	}

	// --------------------------------------------------------------------------

	/**
	 * Compute the viewport bounds for the SVG document.
	 * 
	 * @return the viewport bounds, or <code>null</code> if the <var>root</var> element wasn't found or has neither a width nor a view box.
	 */
	public final RectF computeBounds(float scale) {
		RectF rect = null;
		if (root != null) {
			SvgLength width = root.width;
			SvgLength height = root.height;
			SvgLength x = root.x;
			SvgLength y = root.y;
			RectF vb = root.getViewBox();
			float left = 0.0F, top = 0.0F;
			float right = 0.0F, bottom = 0.0F;
			if (width != null) {
				if (width.getUnit() == SvgUnit.percent && vb != null) {
					right = ((width.getValue() * vb.width()) / 100.0F);
				} else {
					right = width.toPixels(scale);
				}
				if (height != null) {
					if (height.getUnit() == SvgUnit.percent && vb != null) {
						bottom = ((height.getValue() * vb.height()) / 100.0F);
					} else {
						bottom = height.toPixels(scale);
					}
				} else if (vb != null) {
					bottom = (right * vb.height()) / vb.width();
				} else {
					bottom = right;
				}
				if (x != null) {
					left = x.toPixels(scale);
				}
				if (y != null) {
					top = y.toPixels(scale);
				}
				rect = new RectF(left, top, right, bottom);
			} else if (vb != null) {
				// If there is no width attribute then as a "knee-jerk"
				// fallback we use the viewBox, if present.
				rect = vb;
			}
		}
		return rect;
	}

	// --------------------------------------------------------------------------
	@Override
	public SvgDocument getDocument() {
		return this;
	}

	/**
	 * Sets the name of this document.
	 */
	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public SvgObject getParent() {
		return null;
	}

	/**
	 * Gets the description for this document.
	 * 
	 * @return a string containing the description.
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * Sets the description for this document.
	 * 
	 * @param desc
	 *            a string containing the description.
	 */
	public final void setDescription(String desc) {
		description = desc;
	}

	/**
	 * Gets the name of this document.
	 * 
	 * @return the name of this document.
	 */
	public final String getName() {
		String name = "";
		if (this.name != null) {
			name = this.name;
		}
		return name;
	}

	/**
	 * Obtains the root element.
	 * 
	 * @return the root.
	 */
	public final SvgRoot getRoot() {
		return root;
	}

	/**
	 * Sets the path to this document.
	 * 
	 * @param path
	 *            the path to this document.
	 */
	public final void setPath(String path) {
		this.path = path;
	}

	/**
	 * Obtains the path to this document.
	 * 
	 * @return the path to this document.
	 */
	public final String getPath() {
		String path = "";
		if (this.path != null) {
			path = this.path;
		}
		return path;
	}

}
