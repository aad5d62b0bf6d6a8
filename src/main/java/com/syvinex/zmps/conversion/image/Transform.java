/*
 * Builds a 3x3 matrix from scale, rotations in degrees about Z, X and Y, and translation, and
 * rebuilds it whenever those parameters change. Calling update adds to the stored rotations but
 * replaces scale and translation, then recomputes the whole product.
 */
package com.syvinex.zmps.conversion.image;

import com.syvinex.java.util.Matrix;

class Transform 
{
	private Matrix transformMatrix;
	private double effRotationX = 0.0, effRotationY = 0.0, effRotationZ = 0.0, effScaleX = 1.0, effScaleY = 1.0, effTranslateX = 0.0, 
		effTranslateY = 0.0;

	/**
	 * The Z rotation comes first in the argument list, ahead of X and Y.
	 */
	Transform(double zRotate, double xRotate, double yRotate, double scaleX, double scaleY,
					  double translateX, double translateY)
	{
		effRotationX = xRotate;
		effRotationY = yRotate;
		effRotationZ = zRotate;
		effScaleX = scaleX;
		effScaleY = scaleY;
		effTranslateX = translateX;
		effTranslateY = translateY;
		computeTransformMatrix();
	}

	/**
	 * Only the matrix is copied; the rotation, scale and translation fields stay at their
	 * defaults, so a later update on the copy rebuilds from those defaults.
	 */
	Transform(Transform copy)
	{
		this.transformMatrix = new Matrix(copy.transformMatrix);
	}

	public Matrix getTransform()
	{
		return transformMatrix;
	}

	/**
	 * The stored parameters are left unchanged, so the next update recomputes the matrix from them
	 * and replaces this one.
	 */
	public void setTransform(Matrix copy)
	{
		transformMatrix = new Matrix(copy);
	}

	/**
	 * Rotations accumulate: Z at 30 followed by update with zRotate 15 gives 45. Scale and
	 * translation are overwritten, not added.
	 */
	public void update(double zRotate, double xRotate, double yRotate, double scaleX,
							   double scaleY, double translateX, double translateY)
	{
		effRotationX += xRotate;
		effRotationY += yRotate;
		effRotationZ += zRotate;
		effScaleX = scaleX;
		effScaleY = scaleY;
		effTranslateX = translateX;
		effTranslateY = translateY;
		computeTransformMatrix();
	}

	private void computeTransformMatrix()
	{
		transformMatrix = new Matrix(3, Matrix.MatType.DOUBLE);

		// combined matrix: scaling, then rotations (Z, X, Y), then translation

		Matrix matScale;
		Matrix matX, matY, matZ;
		// scaling
		double arrScale[] =
		{ effScaleX, 0, 0, 0, effScaleY, 0, 0, 0, 1 };

		matScale = new Matrix(arrScale, 3, 3, Matrix.MatType.DOUBLE);
		// The factors are multiplied on in the order scale, Z, X, Y, translation; matrix products
		// do not commute, so changing this order changes the result.
		transformMatrix = transformMatrix.multiply(matScale);

		// rotation around X axis
		matX = computeMatX(effRotationX);
		// rotation around Y axis
		matY = computeMatY(effRotationY);
		// rotation around Z axis
		matZ = computeMatZ(effRotationZ);

		// order of rotations
		transformMatrix = transformMatrix.multiply(matZ);
		transformMatrix = transformMatrix.multiply(matX);
		transformMatrix = transformMatrix.multiply(matY);

		// translation
		double arrTranslate[] =
		{ 1, 0, 0, 0, 1, 0, effTranslateX, effTranslateY, 1 };

		// The translation sits in the last row's first two entries of the array.
		Matrix matTranslate = new Matrix(arrTranslate, 3, 3, Matrix.MatType.DOUBLE);
		transformMatrix = transformMatrix.multiply(matTranslate);
	}

	private Matrix computeMatX(double angle)
	{
		double sin = Math.sin(Math.toRadians(angle));
		double cos = Math.cos(Math.toRadians(angle));

		double arr[] =
		{ 1, 0, 0, 0, cos, sin, 0, -sin, cos };

		return (new Matrix(arr, 3, 3, Matrix.MatType.DOUBLE));
	}

	private Matrix computeMatY(double angle)
	{
		double sin = Math.sin(Math.toRadians(angle));
		double cos = Math.cos(Math.toRadians(angle));

		double arr[] =
		{ cos, 0, sin, 0, 1, 0, -sin, 0, cos };

		return (new Matrix(arr, 3, 3, Matrix.MatType.DOUBLE));
	}

	private Matrix computeMatZ(double angle)
	{
		double sin = Math.sin(Math.toRadians(angle));
		double cos = Math.cos(Math.toRadians(angle));

		// For 90 degrees, cos is 0 and sin is 1, giving entries 0,-1,0,1,0,0,0,0,1.
		double arr[] =
		{ cos, -sin, 0, sin, cos, 0, 0, 0, 1 };

		return (new Matrix(arr, 3, 3, Matrix.MatType.DOUBLE));
	}

}
