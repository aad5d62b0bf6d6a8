/*
 * Stores a matrix of up to three dimensions as one flat primitive array whose element type is
 * picked by MatType. Each element access works out a linear index (plane, then row, then column)
 * and passes values as double, so arithmetic runs in double and is cast back to the element type
 * on store. Constructors set the dimensions, call setLength, set matType and then allocate and
 * fill one array, in that order, because the init methods read both length and matType. Scalar,
 * row and column operations change the matrix in place. Element-wise and product operations return
 * a new Matrix, or null when the shapes do not fit. Static helpers build transposes, Gauss-Jordan
 * inverses, angles and 3x3 rotation matrices.
 */
package com.syvinex.java.util;

import com.syvinex.zmps.conversion.Log;

import java.io.FileNotFoundException;

public class Matrix
{
	/* variables for the dimensions */

	private int width;
	/**
	 * Rows per plane; width, the field above, is both the column count and the stride between rows
	 * in the flat array.
	 */
	private int height;
	/**
	 * Number of planes of width*height elements each; constructors without a depth argument set it
	 * to 1.
	 */
	private int depth;

	/**
	 * Total element count, the size every init method allocates.
	 */
	private int length;
	/**
	 * Elements per plane, the stride used by the three-index accessors.
	 */
	private int wTimesh;

	/* enum defining structures to hold the datatype within Matrix class  (basically byte, short, integer, float, double) */

	public static enum MatType
	{
		/**
		 * Each constant selects one of the five backing arrays below; values are cast to that
		 * primitive when stored.
		 */
		BYTE, SHORT, INT, FLOAT, DOUBLE
	}

	/**
	 * Used by every constructor that takes no MatType argument.
	 */
	private MatType matType = MatType.INT;

	/* arrays holding actual data of the Matrix */

	private byte bData[];
	/**
	 * Only the array matching matType is allocated by the constructors; the other four stay null.
	 */
	private short sData[];
	private int iData[];
	private float fData[];
	private double dData[];

	/* private functions for initialisation specific to data (identity, zeros or given values) */

	private void initIdentity()
	{
		// Assumes a square matrix: i steps over width and j over height, and index i*width+j sets
		// 1 where i equals j, so a 3x3 matrix gets 1 at flat indices 0, 4 and 8.
		int iXwidth = 0;
		switch (matType)
		{
		case BYTE:
			bData = new byte[length];
			for (int i = 0; i < width; i++)
			{
				iXwidth = i * width;
				for (int j = 0; j < height; j++)
				{
					if (i == j)
					{
						bData[iXwidth + j] = 1;
					} else
					{
						bData[iXwidth + j] = 0;
					}
				}
			}
			break;

		case SHORT:
			sData = new short[length];
			for (int i = 0; i < width; i++)
			{
				iXwidth = i * width;
				for (int j = 0; j < height; j++)
				{
					if (i == j)
					{
						sData[iXwidth + j] = 1;
					} else
					{
						sData[iXwidth + j] = 0;
					}
				}
			}
			break;

		case INT:
			iData = new int[length];
			for (int i = 0; i < width; i++)
			{
				iXwidth = i * width;
				for (int j = 0; j < height; j++)
				{
					if (i == j)
					{
						iData[iXwidth + j] = 1;
					} else
					{
						iData[iXwidth + j] = 0;
					}
				}
			}
			break;

		case FLOAT:
			fData = new float[length];
			for (int i = 0; i < width; i++)
			{
				iXwidth = i * width;
				for (int j = 0; j < height; j++)
				{
					if (i == j)
					{
						fData[iXwidth + j] = 1.0f;
					} else
					{
						fData[iXwidth + j] = 0.0f;
					}
				}
			}
			break;

		case DOUBLE:
			dData = new double[length];
			for (int i = 0; i < width; i++)
			{
				iXwidth = i * width;
				for (int j = 0; j < height; j++)
				{
					if (i == j)
					{
						dData[iXwidth + j] = 1.0;
					} else
					{
						dData[iXwidth + j] = 0.0;
					}
				}
			}
			break;
		}
	}

	private void initData()
	{
		// Allocates length elements for the current matType and zero-fills them, so matType and
		// length must already be set; a zero dimension gives an empty array.
		switch (matType)
		{
		case BYTE:
			bData = new byte[length];
			for (int i = 0; i < length; i++)
			{
				bData[i] = 0;
			}
			break;

		case SHORT:
			sData = new short[length];
			for (int i = 0; i < length; i++)
			{
				sData[i] = 0;
			}
			break;

		case INT:
			iData = new int[length];
			for (int i = 0; i < length; i++)
			{
				iData[i] = 0;
			}
			break;

		case FLOAT:
			fData = new float[length];
			for (int i = 0; i < length; i++)
			{
				fData[i] = 0.0f;
			}
			break;

		case DOUBLE:
			dData = new double[length];
			for (int i = 0; i < length; i++)
			{
				dData[i] = 0.0;
			}
			break;
		}
	}

	private void initData(double arr[])
	{
		// Reads arr[0] to arr[length-1]. The casts truncate toward zero and then wrap: 300.7
		// becomes 300 as INT and 44 as BYTE.
		switch (matType)
		{
		case BYTE:
			bData = new byte[length];
			for (int i = 0; i < length; i++)
			{
				bData[i] = (byte) arr[i];
			}
			break;

		case SHORT:
			sData = new short[length];
			for (int i = 0; i < length; i++)
			{
				sData[i] = (short) arr[i];
			}
			break;

		case INT:
			iData = new int[length];
			for (int i = 0; i < length; i++)
			{
				iData[i] = (int) arr[i];
			}
			break;

		case FLOAT:
			fData = new float[length];
			for (int i = 0; i < length; i++)
			{
				fData[i] = (float) arr[i];
			}
			break;

		case DOUBLE:
			dData = new double[length];
			for (int i = 0; i < length; i++)
			{
				dData[i] = arr[i];
			}
			break;
		}
	}

	private void initData(byte arr[])
	{
		// Every byte value is exact as a double, so the double overload stores it unchanged.
		double[] values = new double[length];
		for (int i = 0; i < length; i++)
		{
			// Java bytes are signed, so an input byte with all bits set arrives here as -1, not
			// 255.
			values[i] = arr[i];
		}
		initData(values);
	}

	/* private function to set the length of the Matrix and wTimesh(used widely for linear indexing purpose) */

	private void setLength()
	{
		// Must run after every dimension change and before an init method allocates; a 4x3x2
		// matrix gives wTimesh 12 and length 24.
		wTimesh = width * height;
		length = width * height * depth;
	}

	/* public Constructors to initialize the Matrix */

	// copy constructor, copies the data array of the given Matrix
	public Matrix(Matrix copy)
	{
		// The dimensions and the data are copied, so writes through either Matrix are not seen
		// by the other.
		width = copy.getWidth();
		height = copy.getHeight();
		depth = copy.getDepth();
		setLength();
		matType = copy.matType;
		// Only the array matching copy.matType is cloned, so that array must exist on copy;
		// clone() on a null array throws NullPointerException.
		switch (matType)
		{
		case BYTE:
			this.bData = copy.bData.clone();
			break;
		case SHORT:
			this.sData = copy.sData.clone();
			break;
		case INT:
			this.iData = copy.iData.clone();
			break;
		case FLOAT:
			this.fData = copy.fData.clone();
			break;
		case DOUBLE:
			this.dData = copy.dData.clone();
		}
	}

	// non-square matrix with a defined Data

	public Matrix(double[] arr, int w, int h)
	{
		// On a mismatch it logs and returns before any field is set, leaving width, height and
		// depth at 0 and every array null. Otherwise the type is INT, so 2.9 is stored as 2.
		if (arr.length != w * h)
		{
			Log.logPrintf(1, "Dimension mismatch during Matrix initialization");
			return;
		}
		width = w;
		height = h;
		depth = 1;

		setLength();
		initData(arr);
	}

	public Matrix(double[] arr, int w, int h, Matrix.MatType mattype)
	{
		// matType is set only after this check, so a rejected call keeps the default INT.
		if (arr.length != w * h)
		{
			Log.logPrintf(1, "Dimension mismatch during Matrix initialization");
			return;
		}
		width = w;
		height = h;
		depth = 1;

		setLength();

		// Has to come before initData, which allocates and fills the array chosen by matType.
		matType = mattype;
		initData(arr);
	}

	// empty non-square matrix
	public Matrix(int w, int h)
	{
		width = w;
		height = h;
		depth = 1;

		setLength();
		// Zero-filled INT matrix of w columns and h rows.
		initData();
	}

	public Matrix(int w, int h, Matrix.MatType mattype)
	{
		width = w;
		height = h;
		depth = 1;

		setLength();

		matType = mattype;
		initData();
	}

	public Matrix(int w, int h, int d, Matrix.MatType mattype)
	{
		width = w;
		height = h;
		// Creates d planes, each w columns by h rows.
		depth = d;

		setLength();

		matType = mattype;
		initData();
	}
	// square matrix filled with identity values

	public Matrix(int val)
	{
		// INT identity; Matrix(3) has 1 at flat indices 0, 4 and 8.
		width = val;
		height = val;
		depth = 1;

		setLength();
		initIdentity();
	}

	public Matrix(int val, Matrix.MatType mattype)
	{
		width = val;
		height = val;
		depth = 1;

		setLength();

		matType = mattype;
		initIdentity();
	}
	// square matrix with a defined Data

	public Matrix(double[] arr, int val)
	{
		// arr must hold exactly val*val values, read row by row.
		if (arr.length != val * val)
		{
			Log.logPrintf(1, "Dimension mismatch during Matrix initialization");
			return;
		}
		width = val;
		height = val;
		depth = 1;

		setLength();

		initData(arr);
	}

	public Matrix(double[] arr, int val, Matrix.MatType mattype)
	{
		if (arr.length != val * val)
		{
			Log.logPrintf(1, "Dimension mismatch during Matrix initialization");
			return;
		}
		width = val;
		height = val;
		depth = 1;

		setLength();

		matType = mattype;
		initData(arr);
	}

	public Matrix(byte[] arr, int w, int h, int d, Matrix.MatType mattype)
	{
		// arr must hold w*h*d values in plane, row, column order; each goes through the
		// byte-to-double overload and is cast to mattype.
		if (arr.length != w * h * d)
		{
			Log.logPrintf(1, "Dimension mismatch during Matrix initialization");
			return;
		}
		width = w;
		height = h;
		depth = d;

		setLength();

		matType = mattype;
		initData(arr);
	}

	// public functions (getter's/setter's to get/set the Matrix properties and some basic operations)

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getDepth()
	{
		return depth;
	}

	public void setWidth(int val)
	{
		// Does not call setLength, so length and wTimesh keep their old values and the array is
		// not reallocated.
		width = val;
	}

	public void setHeight(int val)
	{
		height = val;
	}

	public void setDepth(int val)
	{
		depth = val;
	}

	public void setDimensions(int w, int h)
	{
		width = w;
		height = h;
		depth = 1;
		// Recomputes length and wTimesh but keeps the current array, so the new product must not
		// exceed its size.
		setLength();
	}

	public void setDimensions(int w, int h, int d)
	{
		width = w;
		height = h;
		depth = d;
		setLength();
	}

	public byte[] getData(byte v)
	{
		// The argument's value is ignored; its static type only picks the overload, as in
		// getData((byte) 0). The live backing array is returned, so writes to it change the
		// Matrix. It is null when matType is another type.
		return bData;
	}

	public short[] getData(short v)
	{
		return sData;
	}

	public int[] getData(int v)
	{
		return iData;
	}

	public float[] getData(float v)
	{
		return fData;
	}

	public double[] getData(double v)
	{
		return dData;
	}

	public double getData(int row, int col)
	{
		// Row-major index row*width+col: in a 4-wide matrix (2, 1) is element 9. Rows past height
		// run into later planes, and an index past the array throws
		// ArrayIndexOutOfBoundsException.
		double tmp = Double.NEGATIVE_INFINITY;
		switch (matType)
		{
		case BYTE:
			tmp = bData[row * width + col];
			break;
		case SHORT:
			tmp = sData[row * width + col];
			break;
		case INT:
			tmp = iData[row * width + col];
			break;
		case FLOAT:
			tmp = fData[row * width + col];
			break;
		case DOUBLE:
			tmp = dData[row * width + col];
			break;
		}
		return tmp;
	}

	public double getData(int row, int col, int dep)
	{
		// Index dep*wTimesh + row*width + col: with width 4 and height 3, (row 2, col 1, dep 1) is
		// 12 + 8 + 1 = 21.
		double tmp = Double.NEGATIVE_INFINITY;
		switch (matType)
		{
		case BYTE:
			tmp = bData[dep * wTimesh + row * width + col];
			break;
		case SHORT:
			tmp = sData[dep * wTimesh + row * width + col];
			break;
		case INT:
			tmp = iData[dep * wTimesh + row * width + col];
			break;
		case FLOAT:
			tmp = fData[dep * wTimesh + row * width + col];
			break;
		case DOUBLE:
			tmp = dData[dep * wTimesh + row * width + col];
			break;
		}
		return tmp;
	}

	// set Data as a whole , or only in row/col or some particular location of the matrix.
	public void setData(double val, int row, int col)
	{

		// val is cast to matType: 2.9 is stored as 2 in INT, and 200 as -56 in BYTE.
		switch (matType)
		{
		case BYTE:
			bData[row * width + col] = (byte) val;
			break;
		case SHORT:
			sData[row * width + col] = (short) val;
			break;
		case INT:
			iData[row * width + col] = (int) val;
			break;
		case FLOAT:
			fData[row * width + col] = (float) val;
			break;
		case DOUBLE:
			dData[row * width + col] = val;
			break;
		}
	}

	// set Data as a whole , or only in row/col or some particular location of the matrix.
	public void setData(double val, int row, int col, int dep)
	{
		switch (matType)
		{
		case BYTE:
			bData[dep * wTimesh + row * width + col] = (byte) val;
			break;
		case SHORT:
			sData[dep * wTimesh + row * width + col] = (short) val;
			break;
		case INT:
			iData[dep * wTimesh + row * width + col] = (int) val;
			break;
		case FLOAT:
			fData[dep * wTimesh + row * width + col] = (float) val;
			break;
		case DOUBLE:
			dData[dep * wTimesh + row * width + col] = val;
			break;
		}
	}

	// set Data as a whole , or only in row/col or some particular location of the matrix.
	public void setRow(int row, double val)
	{
		// Writes all width columns of the row through setData, so the same cast applies.
		for (int i = 0; i < width; i++)
		{
			setData(val, row, i);
		}
	}

	// set Data as a whole , or only in row/col or some particular location of the matrix.
	public void setPartialRow(int row, int col1, int col2, double val)
	{
		// col1 to col2 inclusive; nothing is written when col1 is greater than col2.
		for (int i = col1; i <= col2; i++)
		{
			setData(val, row, i);
		}
	}

	// set Data as a whole , or only in row/col or some particular location of the matrix.
	public void setROI(int row1, int row2, int col1, int col2, double val)
	{
		// Row range first, then column range, both inclusive: setROI(1, 2, 0, 1, v) writes four
		// cells.
		for (int i = row1; i <= row2; i++)
		{
			setPartialRow(i, col1, col2, val);
		}
	}

	// Operations performed on whole matrix with a value.
	public void addScalar(double val)
	{
		// Compound assignment computes in double and casts back over all length elements: INT 5
		// plus 2.7 stores 7, and BYTE 127 plus 1 wraps to -128.
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < length; i++)
			{
				bData[i] += val;
			}
			break;
		case SHORT:
			for (int i = 0; i < length; i++)
			{
				sData[i] += val;
			}
			break;
		case INT:
			for (int i = 0; i < length; i++)
			{
				iData[i] += val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < length; i++)
			{
				fData[i] += val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < length; i++)
			{
				dData[i] += val;
			}
			break;
		}
	}

	public void subScalar(double val)
	{
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < length; i++)
			{
				bData[i] -= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < length; i++)
			{
				sData[i] -= val;
			}
			break;
		case INT:
			for (int i = 0; i < length; i++)
			{
				iData[i] -= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < length; i++)
			{
				fData[i] -= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < length; i++)
			{
				dData[i] -= val;
			}
			break;
		}
	}

	public void mulScalar(double val)
	{
		// INT 3 times 0.5 gives 1.5, stored as 1.
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < length; i++)
			{
				bData[i] *= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < length; i++)
			{
				sData[i] *= val;
			}
			break;
		case INT:
			for (int i = 0; i < length; i++)
			{
				iData[i] *= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < length; i++)
			{
				fData[i] *= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < length; i++)
			{
				dData[i] *= val;
			}
			break;
		}
	}

	public void divScalar(double val)
	{
		// With val 0, FLOAT and DOUBLE get Infinity or NaN, while INT turns 5/0.0 into
		// Integer.MAX_VALUE and 0/0.0 into 0.
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < length; i++)
			{
				bData[i] /= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < length; i++)
			{
				sData[i] /= val;
			}
			break;
		case INT:
			for (int i = 0; i < length; i++)
			{
				iData[i] /= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < length; i++)
			{
				fData[i] /= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < length; i++)
			{
				dData[i] /= val;
			}
			break;
		}
	}

	public void addScalar2Row(int row, double val)
	{
		// Touches the width elements starting at row*width; the cast rules of addScalar apply.
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < width; i++)
			{
				bData[row * width + i] += val;
			}
			break;
		case SHORT:
			for (int i = 0; i < width; i++)
			{
				sData[row * width + i] += val;
			}
			break;
		case INT:
			for (int i = 0; i < width; i++)
			{
				iData[row * width + i] += val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < width; i++)
			{
				fData[row * width + i] += val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < width; i++)
			{
				dData[row * width + i] += val;
			}
			break;
		}
	}

	public void subScalar2Row(int row, double val)
	{
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < width; i++)
			{
				bData[row * width + i] -= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < width; i++)
			{
				sData[row * width + i] -= val;
			}
			break;
		case INT:
			for (int i = 0; i < width; i++)
			{
				iData[row * width + i] -= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < width; i++)
			{
				fData[row * width + i] -= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < width; i++)
			{
				dData[row * width + i] -= val;
			}
			break;
		}
	}

	public void mulScalar2Row(int row, double val)
	{
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < width; i++)
			{
				bData[row * width + i] *= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < width; i++)
			{
				sData[row * width + i] *= val;
			}
			break;
		case INT:
			for (int i = 0; i < width; i++)
			{
				iData[row * width + i] *= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < width; i++)
			{
				fData[row * width + i] *= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < width; i++)
			{
				dData[row * width + i] *= val;
			}
			break;
		}
	}

	public void divScalar2Row(int row, double val)
	{
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < width; i++)
			{
				bData[row * width + i] /= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < width; i++)
			{
				sData[row * width + i] /= val;
			}
			break;
		case INT:
			for (int i = 0; i < width; i++)
			{
				iData[row * width + i] /= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < width; i++)
			{
				fData[row * width + i] /= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < width; i++)
			{
				dData[row * width + i] /= val;
			}
			break;
		}
	}

	// function to check if a row is all zeros or not. used while inverse.
	public boolean zeroRow(int row)
	{
		// Counts entries strictly inside (-0.0001, 0.0001); the result is true only when all width
		// entries qualify, so a width of 0 gives true.
		int count = 0;
		double tmp = 0.0;
		switch (matType)
		{
		case BYTE:
			for (int j = 0; j < width; j++)
			{
				tmp = bData[row * width + j];
				if (tmp > -0.0001 && tmp < 0.0001)
					count++;
			}
			break;
		case SHORT:
			for (int j = 0; j < width; j++)
			{
				tmp = sData[row * width + j];
				if (tmp > -0.0001 && tmp < 0.0001)
					count++;
			}
			break;
		case INT:
			for (int j = 0; j < width; j++)
			{
				tmp = iData[row * width + j];
				if (tmp > -0.0001 && tmp < 0.0001)
					count++;
			}
			break;
		case FLOAT:
			for (int j = 0; j < width; j++)
			{
				tmp = fData[row * width + j];
				if (tmp > -0.0001 && tmp < 0.0001)
					count++;
			}
			break;
		case DOUBLE:
			for (int j = 0; j < width; j++)
			{
				tmp = dData[row * width + j];
				if (tmp > -0.0001 && tmp < 0.0001)
					count++;
			}
			break;
		}
		if (count == width)
			return true;
		else
			return false;
	}

	// Operations performed on a single column with a value.

	void addScalar2Col(int col, double val)
	{
		// Package-private; steps down a column with stride width for height rows, so column 1 of a
		// 3-wide, 3-high matrix touches indices 1, 4 and 7.
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < height; i++)
			{
				bData[i * width + col] += val;
			}
			break;
		case SHORT:
			for (int i = 0; i < height; i++)
			{
				sData[i * width + col] += val;
			}
			break;
		case INT:
			for (int i = 0; i < height; i++)
			{
				iData[i * width + col] += val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < height; i++)
			{
				fData[i * width + col] += val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < height; i++)
			{
				dData[i * width + col] += val;
			}
			break;
		}
	}

	void subScalar2Col(int col, double val)
	{
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < height; i++)
			{
				bData[i * width + col] -= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < height; i++)
			{
				sData[i * width + col] -= val;
			}
			break;
		case INT:
			for (int i = 0; i < height; i++)
			{
				iData[i * width + col] -= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < height; i++)
			{
				fData[i * width + col] -= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < height; i++)
			{
				dData[i * width + col] -= val;
			}
			break;
		}
	}

	void mulScalar2Col(int col, double val)
	{
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < height; i++)
			{
				bData[i * width + col] *= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < height; i++)
			{
				sData[i * width + col] *= val;
			}
			break;
		case INT:
			for (int i = 0; i < height; i++)
			{
				iData[i * width + col] *= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < height; i++)
			{
				fData[i * width + col] *= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < height; i++)
			{
				dData[i * width + col] *= val;
			}
			break;
		}
	}

	void divScalar2Col(int col, double val)
	{
		switch (matType)
		{
		case BYTE:
			for (int i = 0; i < height; i++)
			{
				bData[i * width + col] /= val;
			}
			break;
		case SHORT:
			for (int i = 0; i < height; i++)
			{
				sData[i * width + col] /= val;
			}
			break;
		case INT:
			for (int i = 0; i < height; i++)
			{
				iData[i * width + col] /= val;
			}
			break;
		case FLOAT:
			for (int i = 0; i < height; i++)
			{
				fData[i * width + col] /= val;
			}
			break;
		case DOUBLE:
			for (int i = 0; i < height; i++)
			{
				dData[i * width + col] /= val;
			}
			break;
		}
	}

	// Operations performed on complete Matrix with another Matrix.

	public Matrix addMatrix(Matrix mat)
	{
		// Only width and height are compared; depth and element type may differ, and only the
		// first plane is combined.
		if (width != mat.getWidth() || height != mat.getHeight())
		{
			return null;
		} else
		{
			// M is a copy of mat, so mat itself is left unchanged. The element type of the result
			// is mat's type.
			Matrix M = new Matrix(mat);
			for (int i = 0; i < height; i++)
			{
				for (int j = 0; j < width; j++)
				{
					// The sum is formed in double and cast to mat's type: DOUBLE 1.5 in this plus
					// INT 2 in mat stores 3.
					M.setData(getData(i, j) + M.getData(i, j), i, j);
				}
			}
			return M;
		}
	}

	public Matrix subMatrix(Matrix mat)
	{
		if (width != mat.getWidth() || height != mat.getHeight())
		{
			return null;
		} else
		{
			// Result is this minus mat, element by element, in mat's type.
			Matrix M = new Matrix(mat);
			for (int i = 0; i < height; i++)
			{
				for (int j = 0; j < width; j++)
				{
					M.setData(getData(i, j) - M.getData(i, j), i, j);
				}
			}
			return M;
		}
	}

	public Matrix mulMatrix(Matrix mat)
	{
		if (width != mat.getWidth() || height != mat.getHeight())
		{
			return null;
		} else
		{
			Matrix M = new Matrix(mat);
			for (int i = 0; i < height; i++)
			{
				for (int j = 0; j < width; j++)
				{
					// Element-wise product; the linear-algebra product is multiply(Matrix).
					M.setData(getData(i, j) * M.getData(i, j), i, j);
				}
			}
			return M;
		}
	}

	public Matrix divMatrix(Matrix mat)
	{
		if (width != mat.getWidth() || height != mat.getHeight())
		{
			return null;
		} else
		{
			Matrix M = new Matrix(mat);
			for (int i = 0; i < height; i++)
			{
				for (int j = 0; j < width; j++)
				{
					// this divided by mat element by element; division by zero follows the same
					// cast rules as divScalar.
					M.setData(getData(i, j) / M.getData(i, j), i, j);
				}
			}
			return M;
		}
	}

	// matrix multiplication in linear algebra sense.
	public Matrix multiply(Matrix mat)
	{
		// Needs this.width equal to mat.height. The result is DOUBLE with mat's width and this
		// height, since the constructor takes width first: 2 rows by 3 columns times 3 rows by 4
		// columns gives 2 rows by 4 columns.
		if (width != mat.getHeight())
		{
			return null;
		} else
		{
			Matrix M = new Matrix(mat.getWidth(), height, Matrix.MatType.DOUBLE);
			double tmp = 0.0;
			for (int i = 0; i < height; i++)
			{
				for (int k = 0; k < mat.getWidth(); k++)
				{
					tmp = 0.0;
					for (int j = 0; j < width; j++)
					{
						// Entry (i, k) is the sum over j of this(i, j) * mat(j, k), accumulated in
						// double.
						tmp += getData(i, j) * mat.getData(j, k);
					}
					M.setData(tmp, i, k);
				}
			}
			return M;
		}
	}

	// every entry of a row gets the sum of squares of that row.
	public Matrix multiply()
	{
		Matrix M = new Matrix(width, height, Matrix.MatType.DOUBLE);
		double tmp = 0.0;
		for (int i = 0; i < height; i++)
		{
			for (int k = 0; k < width; k++)
			{
				tmp = 0.0;
				for (int j = 0; j < width; j++)
				{
					// k only picks where the sum is stored, so row [3, 4] gives 25 in both of its
					// entries.
					tmp += getData(i, j) * getData(i, j);
				}
				M.setData(tmp, i, k);
			}
		}
		return M;
	}

	// functions which act on the matrix itself , i.e shape might change for example transpose.
	public void transpose()
	{
		// Copies all length elements, then rewrites the first width*height of them in the old
		// layout's column order. A 3-wide, 2-high [a b c; d e f] becomes a d b e c f, read as 2
		// wide and 3 high. Planes after the first stay where they are.
		int count = -1;
		switch (matType)
		{
		case BYTE:
			byte[] btmp = new byte[length];
			for (int i = 0; i < length; i++)
				btmp[i] = bData[i];
			count = -1;
			for (int j = 0; j < width; j++)
			{
				for (int i = 0; i < height; i++)
				{
					bData[++count] = btmp[i * width + j];
				}
			}
			break;
		case SHORT:
			short[] stmp = new short[length];
			for (int i = 0; i < length; i++)
				stmp[i] = sData[i];
			count = -1;
			for (int j = 0; j < width; j++)
			{
				for (int i = 0; i < height; i++)
				{
					sData[++count] = stmp[i * width + j];
				}
			}
			break;
		case INT:
			int[] itmp = new int[length];
			for (int i = 0; i < length; i++)
				itmp[i] = iData[i];
			count = -1;
			for (int j = 0; j < width; j++)
			{
				for (int i = 0; i < height; i++)
				{
					iData[++count] = itmp[i * width + j];
				}
			}
			break;
		case FLOAT:
			float[] ftmp = new float[length];
			for (int i = 0; i < length; i++)
				ftmp[i] = fData[i];
			count = -1;
			for (int j = 0; j < width; j++)
			{
				for (int i = 0; i < height; i++)
				{
					fData[++count] = ftmp[i * width + j];
				}
			}
			break;
		case DOUBLE:
			double[] dtmp = new double[length];
			for (int i = 0; i < length; i++)
				dtmp[i] = dData[i];
			count = -1;
			for (int j = 0; j < width; j++)
			{
				for (int i = 0; i < height; i++)
				{
					dData[++count] = dtmp[i * width + j];
				}
			}
			break;
		}
		// Swapped only after the loops, which index the old layout with the old width; wTimesh
		// needs no update because the product is unchanged.
		int temp = width;
		width = height;
		height = temp;
	}

	// inner product of two vectors.
	public double dotProduct(Matrix mat)
	{
		// Returns -1 when the lengths differ or when either operand has neither dimension equal to
		// 1.
		if (length != mat.length)
			return -1;
		if (width != 1 && height != 1)
			return -1;
		if (mat.width != 1 && mat.height != 1)
			return -1;
		double out = 0.0;

		for (int i = 0; i < length; i++)
		{
			// getData(0, i) maps to flat index i for any shape, so row and column vectors are both
			// read linearly: in a 1-wide column, (0, 2) is the third row.
			out += getData(0, i) * mat.getData(0, i);
		}
		return out;
	}

	// (magnotude) of a vector.
	public double norm()
	{
		// if the Matrix is not a vector , method returns -1.0
		if (width != 1 && height != 1)
			return -1.0;

		// Uses the same linear reading as dotProduct; [3, 4] gives sqrt(25) = 5.
		double out = 0.0;
		for (int i = 0; i < length; i++)
		{
			out += getData(0, i) * getData(0, i);
		}

		if (out < 0.0)
			return -1.0;
		return Math.sqrt(out);
	}

	// display; writing a .csv file does nothing.

	public void print()
	{
		for (int i = 0; i < height; i++)
		{
			for (int j = 0; j < width; j++)
			{
				// Values print as doubles, so INT 5 shows as 5.0, each followed by a space.
				System.out.print(getData(i, j) + " ");
			}
			System.out.println();
		}
	}

	void writeCSV(String filename) throws FileNotFoundException
	{
	}

	// STATIC METHODS for adminstartion.

	// static transpose.
	public static Matrix transpose(Matrix M)
	{

		// Built with width M.height and height M.width, in M's type; M itself is not changed.
		Matrix T = new Matrix(M.getHeight(), M.getWidth(), M.matType);
		int count = -1;
		for (int j = 0; j < M.getWidth(); j++)
		{
			for (int i = 0; i < M.getHeight(); i++)
			{
				// Row 0 and column count map to flat index count, so T is filled linearly past its
				// own width in M's column order, the same layout the instance transpose produces.
				T.setData(M.getData(i, j), 0, ++count);
			}
		}
		return T;
	}

	// static implementation of inverse matrix .
	public static Matrix inverse(Matrix mat)
	{
		if (mat == null)
			return null;
		// Multiplying by the identity gives a DOUBLE copy, so dividing its rows keeps the fractions.
		Matrix A = mat.multiply(new Matrix(mat.getWidth(), MatType.DOUBLE));
		int W = A.getWidth();
		int H = A.getHeight();
		Matrix I = new Matrix(W, MatType.DOUBLE);
		double tmp = 0.0;
		boolean singular = false;

		for (int j = 0; j < W; j++)
		{
			// A pivot inside (-0.0001, 0.0001) is not divided by. Instead row j of both A and I
			// is swapped with the first row below whose entry in column j is outside that range;
			// if there is none, the matrix is singular.
			tmp = A.getData(j, j);

			if (tmp > -0.0001 && tmp < 0.0001)
			{
				int k = j + 1;
				while (k < H && A.getData(k, j) > -0.0001 && A.getData(k, j) < 0.0001)
					k++;
				if (k == H)
				{
					Log.logPrintf(5, "Singular Matrix");
					return null;
				}
				for (int jj = 0; jj < W; jj++)
				{
					tmp = A.getData(j, jj);
					A.setData(A.getData(k, jj), j, jj);
					A.setData(tmp, k, jj);
					tmp = I.getData(j, jj);
					I.setData(I.getData(k, jj), j, jj);
					I.setData(tmp, k, jj);
				}
				// Read again after the swap so the division below uses the new pivot.
				tmp = A.getData(j, j);
			}
			A.divScalar2Row(j, tmp);
			I.divScalar2Row(j, tmp);
			for (int i = 0; i < H; i++)
			{
				if (i == j) // We are at the diagonal of Matrix A to be converted to Ident Mat
				{
				} else
				{
					tmp = A.getData(i, j);
					for (int jj = 0; jj < W; jj++)
					{
						A.setData(A.getData(i, jj) - tmp * A.getData(j, jj), i, jj);
					}
					for (int jj = 0; jj < W; jj++)
					{
						I.setData(I.getData(i, jj) - tmp * I.getData(j, jj), i, jj);
					}
				}
				// Checked for every row, the pivot row included, after each column; once a row of
				// A is all near-zero, null is returned with a log entry.
				singular = A.zeroRow(i);
				if (singular == true)
				{
					Log.logPrintf(5, "Singular Matrix");
					return null;
				}
			}
		}
		return I;
	}

	static double angDegBetween2Vec(Matrix mat1, Matrix mat2)
	{
		// Package-private. Returns -1.0 for unequal lengths; otherwise it takes acos of the dot
		// product divided by both norms and converts it to degrees.
		int mat1Length = mat1.length;
		int mat2Length = mat2.length;
		if (mat1Length != mat2Length)
			return -1.0;
		double out = 0.0;
		out = mat1.dotProduct(mat2);
		out = out / (mat1.norm() * mat2.norm());
		out = Math.toDegrees(Math.acos(out));
		// Truncates toward zero to three decimals, so 45.67891 becomes 45.678. A zero vector makes
		// 0/0 NaN, and (int) NaN is 0, so the result is 0.0.
		out = (int) (out * 1000) / 1000.0;
		return out;
	}

	public Point3D transform(Point3D p)
	{
		if (p == null)
			return null;
		// Uses only the top-left 3x3 entries, read row by row: each new coordinate is one row
		// dotted with (p.x, p.y, p.z), so the matrix needs at least 3 rows and 3 columns.
		return new Point3D(getData(0, 0) * p.x + getData(0, 1) * p.y + getData(0, 2) * p.z, getData(1, 0) * p.x + getData(1, 1) * p.y + getData(1, 2) * p.z, getData(2, 0) * p.x + getData(2, 1) * p.y + getData(2, 2) * p.z);
	}

	public static Matrix getRotationMat(double rotx, double roty, double rotz)
	{
		// The three angles are taken in degrees.
		double sinx = Math.sin(Math.toRadians(rotx));
		double cosx = Math.cos(Math.toRadians(rotx));
		double siny = Math.sin(Math.toRadians(roty));
		double cosy = Math.cos(Math.toRadians(roty));
		double sinz = Math.sin(Math.toRadians(rotz));
		double cosz = Math.cos(Math.toRadians(rotz));

		// Each array is read row by row into a 3x3 DOUBLE matrix.
		double arrx[] =
		{ 1, 0, 0, 0, cosx, sinx, 0, -sinx, cosx };
		double arry[] =
		{ cosy, 0, siny, 0, 1, 0, -siny, 0, cosy };
		double arrz[] =
		{ cosz, -sinz, 0, sinz, cosz, 0, 0, 0, 1 };
		Matrix matx = new Matrix(arrx, 3, 3, Matrix.MatType.DOUBLE);
		Matrix maty = new Matrix(arry, 3, 3, Matrix.MatType.DOUBLE);
		Matrix matz = new Matrix(arrz, 3, 3, Matrix.MatType.DOUBLE);
		// Starting from the identity, the products give Z·X·Y, so a point passed to transform is
		// turned by the Y matrix first, then X, then Z.
		Matrix out = new Matrix(3, MatType.DOUBLE);
		out = out.multiply(matz);
		out = out.multiply(matx);
		out = out.multiply(maty);

		// keep the first two diagonal entries away from zero so that x,y derived from this matrix don't go to inf.
		if (ZMath.compareDouble(out.getData(0, 0), 0.0))
		{
			out.setData(0.0001, 0, 0);
		}
		if (ZMath.compareDouble(out.getData(1, 1), 0.0))
			out.setData(0.0001, 1, 1);

		return out;
	}
}
