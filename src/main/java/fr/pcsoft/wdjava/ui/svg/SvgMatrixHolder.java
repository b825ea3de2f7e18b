package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * An element with its own transformation (the transform attribute).
 */
interface SvgMatrixHolder {
	void setTransform(Matrix transform);

	Matrix getTransform();
}
