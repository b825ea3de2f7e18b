/*
 * Base for shapes that store an Android Matrix through SvgMatrixHolder; the matrix passed in is
 * kept as is and dropped on release.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

abstract class SvgTransformableShape extends SvgShape implements SvgMatrixHolder
{
    private Matrix transform;

    @Override
    public void release()
    {
        super.release();
        this.transform = null;
    }

    @Override
    public void setTransform(Matrix pTransform)
    {
        this.transform = pTransform;
    }

    @Override
    public Matrix getTransform()
    {
        return this.transform;
    }



}
