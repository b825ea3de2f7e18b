package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RectF;

/**
 * Draws the shapes of an {@link SvgDocument} on a Picture or a Bitmap.
 */
final class SvgBitmapFactory {
	/**
	 * Resolution of the absolute units (in, cm, mm, pt, pc), in pixels per inch.
	 */
	private static final float DPI = 96.0F;

	private SvgBitmapFactory() {
	}

	/**
	 * Records the document on a picture.
	 * 
	 * @param width
	 *            the width in pixels, or 0 to take it from the document (or from the height, keeping the proportions).
	 * @param height
	 *            the height in pixels, or 0 likewise.
	 * @return the picture, or <code>null</code> when the document has nothing to draw.
	 */
	static Picture createPicture(SvgDocument document, int width, int height) {
		int[] size = computeSize(document, width, height);
		if (size == null) {
			return null;
		}
		Picture picture = new Picture();
		draw(picture.beginRecording(size[0], size[1]), document, size);
		picture.endRecording();
		return picture;
	}

	/**
	 * Draws the document on a bitmap; see {@link #createPicture(SvgDocument, int, int)}.
	 */
	static Bitmap createBitmap(SvgDocument document, int width, int height) {
		int[] size = computeSize(document, width, height);
		if (size == null) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap), document, size);
		return bitmap;
	}

	private static int[] computeSize(SvgDocument document, int width, int height) {
		RectF bounds = document.getBounds(DPI);
		if (document.getRoot() == null || bounds.width() <= 0 || bounds.height() <= 0) {
			return null;
		}
		if (width <= 0 && height <= 0) {
			width = Math.round(bounds.width());
			height = Math.round(bounds.height());
		} else if (width <= 0) {
			width = Math.round(height * bounds.width() / bounds.height());
		} else if (height <= 0) {
			height = Math.round(width * bounds.height() / bounds.width());
		}
		return width > 0 && height > 0 ? new int[] { width, height } : null;
	}

	/**
	 * Maps the view box (or the document's bounds) onto the size, then draws the elements.
	 */
	private static void draw(Canvas canvas, SvgDocument document, int[] size) {
		SvgRoot root = document.getRoot();
		RectF box = root.getViewBox() != null ? root.getViewBox() : document.getBounds(DPI);
		canvas.scale(size[0] / box.width(), size[1] / box.height());
		canvas.translate(-box.left, -box.top);
		drawElement(canvas, root, Color.BLACK, 0, 1.0F);
	}

	/**
	 * Draws an element and its children with the style it inherits (fill and stroke colours, 0 for none).
	 */
	private static void drawElement(Canvas canvas, SvgShape element, int fill, int stroke, float strokeWidth) {
		if (element.fill != null) {
			fill = element.fill;
		}
		if (element.stroke != null) {
			stroke = element.stroke;
		}
		if (element.strokeWidth != null) {
			strokeWidth = element.strokeWidth.toPixels(DPI);
		}
		canvas.save();
		if (element instanceof SvgMatrixHolder && ((SvgMatrixHolder) element).getTransform() != null) {
			canvas.concat(((SvgMatrixHolder) element).getTransform());
		}
		if (element instanceof SvgTransformTarget) {
			for (SvgNode child : ((SvgTransformTarget) element).getChildren()) {
				drawElement(canvas, (SvgShape) child, fill, stroke, strokeWidth);
			}
		} else {
			drawShape(canvas, element, fill, stroke, strokeWidth);
		}
		canvas.restore();
	}

	private static void drawShape(Canvas canvas, SvgShape shape, int fill, int stroke, float strokeWidth) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		boolean stroked = stroke != 0 && strokeWidth > 0;
		RectF oval;
		if (shape instanceof SvgCircleShape) {
			// a line: x1, y1, x2, y2
			SvgCircleShape line = (SvgCircleShape) shape;
			if (stroked) {
				setStroke(paint, stroke, strokeWidth);
				canvas.drawLine(px(line.x1), px(line.y1), px(line.x2), px(line.y2), paint);
			}
			return;
		} else if (shape instanceof SvgLineShape) {
			// a circle: cx, cy, r
			SvgLineShape circle = (SvgLineShape) shape;
			float cx = px(circle.cx), cy = px(circle.cy), r = px(circle.r);
			oval = new RectF(cx - r, cy - r, cx + r, cy + r);
		} else if (shape instanceof SvgRectShape) {
			// an ellipse: cx, cy, rx, ry
			SvgRectShape ellipse = (SvgRectShape) shape;
			float cx = px(ellipse.cx), cy = px(ellipse.cy);
			float rx = px(ellipse.rx), ry = px(ellipse.ry);
			oval = new RectF(cx - rx, cy - ry, cx + rx, cy + ry);
		} else {
			return;
		}
		if (fill != 0) {
			paint.setColor(fill);
			canvas.drawOval(oval, paint);
		}
		if (stroked) {
			setStroke(paint, stroke, strokeWidth);
			canvas.drawOval(oval, paint);
		}
	}

	private static void setStroke(Paint paint, int stroke, float strokeWidth) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(stroke);
	}

	private static float px(SvgLength length) {
		return length != null ? length.toPixels(DPI) : 0.0F;
	}
}
