/*
 * Holds a 2D affine transform as a 2x2 linear part plus a translation, in row-vector form where a
 * point (x, y) maps to (x*m11 + y*m21 + dx, x*m12 + y*m22 + dy). Matrices are combined in place
 * through leftMultiply or rightMultiply. Use copy first when the earlier value must be kept.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.layout.Coords;

public class TransFormMatrix
{
	public float m11;
	public float m12;
	public float m21;
	public float m22;
	public float dx;
	public float dy;

	public TransFormMatrix (float m11, float m12, float m21, float m22, float dx, float dy)
	{
		this.m11 = m11;
		this.m12 = m12;
		this.m21 = m21;
		this.m22 = m22;
		this.dx = dx;
		this.dy = dy;
	}

	public TransFormMatrix ()
	{
		m11 = 1;
		m12 = 0;
		m21 = 0;
		m22 = 1;
		dx = 0;
		dy = 0;
	}

	public void reset ()
	{
		m11 = 1;
		m12 = 0;
		m21 = 0;
		m22 = 1;
		dx = 0;
		dy = 0;
	}

	public TransFormMatrix copy ()
	{
		TransFormMatrix xForm = new TransFormMatrix();

		xForm.m11 = m11;
		xForm.m12 = m12;
		xForm.m21 = m21;
		xForm.m22 = m22;
		xForm.dx = dx;
		xForm.dy = dy;

		return xForm;
	}

	/**
	 * Afterwards this matrix applies left first and then its previous transform.
	 */
	public void leftMultiply (TransFormMatrix left)
	{
		TransFormMatrix result = matrixMult(left, this);
		setMatrix(result);
	}

	/**
	 * Afterwards this matrix applies its previous transform first and then right.
	 */
	public void rightMultiply (TransFormMatrix right)
	{
		TransFormMatrix result = matrixMult(this, right);
		setMatrix(result);
	}

	private void setMatrix (TransFormMatrix xForm)
	{
		m11 = xForm.m11;
		m12 = xForm.m12;
		m21 = xForm.m21;
		m22 = xForm.m22;
		dx = xForm.dx;
		dy = xForm.dy;
	}

	/**
	 * The product applies left, then right. For example, left translating by dx=5 and right
	 * scaling by m11=2 gives m11=2 and dx=10, so x=1 maps to 12.
	 */
	private TransFormMatrix matrixMult (TransFormMatrix left, TransFormMatrix right)
	{
		TransFormMatrix result = new TransFormMatrix();
		result.m11 = left.m11 * right.m11 + left.m12 * right.m21;
		result.m12 = left.m11 * right.m12 + left.m12 * right.m22;
		result.m21 = left.m21 * right.m11 + left.m22 * right.m21;
		result.m22 = left.m21 * right.m12 + left.m22 * right.m22;
		result.dx = left.dx * right.m11 + left.dy * right.m21 + right.dx;
		result.dy = left.dx * right.m12 + left.dy * right.m22 + right.dy;
		return result;
	}

	/**
	 * Uses only the linear terms; dx and dy are ignored.
	 */
	Coords scaleAffineTransform(double x, double y) {
		double xPrime = (x * m11)  + (y * m12);
		double yPrime = (x * m21) 	+  (y * m22);	
		return new Coords(xPrime, yPrime);
	}
	
	public Coords affineTransform (double x, double y)
	{
		double xPrime = x ;
		double yPrime = y;
		
		if (!isIdentity())
		{
			xPrime = (x * m11) + (y * m21) + dx;
			yPrime = (x * m12) + (y * m22) + dy;
		}
		
		return new Coords(xPrime, yPrime); 
	}

	@Override
	public String toString ()
	{
		String s = String.format("(%f, %f, %f, %f)", new Float(m11), new Float(m12), new Float(m21), new Float(m22));
		s += String.format(" (%f, %f)", new Float(dx), new Float(dy));
		return s;
	}
	
	/**
	 * Uses exact float equality, so a product that is only close to identity still counts as
	 * non-identity.
	 */
	public  boolean isIdentity() {
		return (m11 == 1 && m12 == 0 && m21 == 0 && m22 == 1 && dx == 0 && dy == 0);
	}
}
