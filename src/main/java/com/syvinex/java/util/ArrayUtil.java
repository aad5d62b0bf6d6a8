/*
 * Static helpers for double, int, Coords, Point3D and Color arrays: element-wise equality, joining
 * two point runs that share an end point, in-place reversal, inclusive slicing, insertion, removal
 * and masked copying. Methods that build a result allocate a new array and fill it with
 * System.arraycopy or loops. On null, out-of-range or no-op arguments, several of them return an
 * input array itself, so callers cannot assume the result is a separate array.
 */
package com.syvinex.java.util;

import com.syvinex.zmps.conversion.layout.Coords;

public class ArrayUtil {

	/**
	 * The private constructor leaves only the static methods usable.
	 */
	private ArrayUtil() {}

	public static boolean isArrayEqual(double[] arr1, double[] arr2) {
		// Because the comparison uses !=, a NaN in the same position makes the arrays unequal,
		// while 0.0 and -0.0 compare equal.
		if (arr1.length != arr2.length) {
			return false;
		}
		for (int i = 0; i < arr1.length; i++) {
			if (arr1[i] != arr2[i]) {
				return false;
			}
		}
		return true;
	}

	public static double[] concatenateArray(double[] arr1, double[] arr2) {
		// A null on either side returns the other array itself rather than a copy, and two nulls
		// give null.
		if (arr1 == null) {
			return arr2;
		} else if (arr2 == null) {
			return arr1;
		}
		int arr1Len = arr1.length;
		int arr2Len = arr2.length;
		// The shared point is stored once, so {1,2,3} joined with {3,4} gives {1,2,3,4}; arr2
		// needs at least one element to fit this length, and its first value is dropped without
		// being compared to arr1's last.
		double[] arr = new double[arr1Len + arr2Len - 1];
		System.arraycopy(arr1, 0, arr, 0, arr1Len);
		// as arr2[0] is also arr1[size-1], so skip it
		System.arraycopy(arr2, 1, arr, arr1Len, arr2Len - 1);
		return arr;
	}

	public static Coords[] concatenateArray(Coords[] arr1, Coords[] arr2) {
		if (arr1 == null) {
			return arr2;
		} else if (arr2 == null) {
			return arr1;
		}
		int arr1Len = arr1.length;
		int arr2Len = arr2.length;
		// Joins the same way as the double version, dropping arr2[0].
		Coords[] arr = new Coords[arr1Len + arr2Len - 1];
		System.arraycopy(arr1, 0, arr, 0, arr1Len);
		// as arr2[0] is also arr1[size-1], so skip it
		System.arraycopy(arr2, 1, arr, arr1Len, arr2Len - 1);
		return arr;
	}

	public static Point3D[] concatenateArray(Point3D[] arr1, Point3D[] arr2) {
		if (arr1 == null) {
			return arr2;
		} else if (arr2 == null) {
			return arr1;
		}
		int arr1Len = arr1.length;
		int arr2Len = arr2.length;
		// Joins the same way as the double version, dropping arr2[0].
		Point3D[] arr = new Point3D[arr1Len + arr2Len - 1];
		System.arraycopy(arr1, 0, arr, 0, arr1Len);
		// as arr2[0] is also arr1[size-1], so skip it
		System.arraycopy(arr2, 1, arr, arr1Len, arr2Len - 1);
		return arr;
	}

	public static void reverseArray(double[] arr) {
		if (arr.length < 2) {
			return;
		}
		// b and e move toward the middle and stop when they meet, so an odd-length array keeps its
		// middle element in place.
		for (int b = 0, e = arr.length - 1; b < e; b++, e--) {
			double tmp = arr[b];
			arr[b] = arr[e];
			arr[e] = tmp;
		}
	}

	public static void reverseArray(Coords[] arr) {
		if (arr.length < 2) {
			return;
		}
		for (int b = 0, e = arr.length - 1; b < e; b++, e--) {
			Coords tmp = arr[b];
			arr[b] = arr[e];
			arr[e] = tmp;
		}
	}

	public static void reverseArray(Point3D[] arr) {
		if (arr.length < 2) {
			return;
		}
		for (int b = 0, e = arr.length - 1; b < e; b++, e--) {
			Point3D tmp = arr[b];
			arr[b] = arr[e];
			arr[e] = tmp;
		}
	}

	public static Coords[] downsizeArray(Coords[] arr, int start, int end) {
		// start and end are both inclusive, and a range past the end or an inverted range returns
		// arr unchanged; for example, start 1 and end 3 on a length-5 array give arr[1..3].
		if (start > arr.length - 1 || end > arr.length - 1 || start > end) {
			return arr;
		}
		// A range covering the whole array returns the same array, not a copy.
		if (start == 0 && end == arr.length - 1) {
			return arr;
		}

		Coords[] rArr = new Coords[end - start + 1];
		System.arraycopy(arr, start, rArr, 0, end - start + 1);
		return rArr;
	}

	public static Point3D[] downsizeArray(Point3D[] arr, int start, int end) {
		if (start > arr.length - 1 || end > arr.length - 1 || start > end) {
			return arr;
		}
		if (start == 0 && end == arr.length - 1) {
			return arr;
		}

		Point3D[] rArr = new Point3D[end - start + 1];
		System.arraycopy(arr, start, rArr, 0, end - start + 1);
		return rArr;
	}

	public static int[] insertArray(int[] arr, int index, int value) {
		int i;
		int[] newArr = new int[arr.length + 1];
		// Elements before index are copied unchanged, value goes at index and the rest shift up by
		// one, so {5,6,7} with index 1 and value 9 gives {5,9,6,7}; index may equal arr.length to
		// append.
		for (i = 0; i < index; i++) {
			newArr[i] = arr[i];
		}
		newArr[i] = value;
		i++;
		for (; i < newArr.length; i++) {
			newArr[i] = arr[i - 1];
		}

		return newArr;
	}

	public static double[] insertArray(double[] arr, int index, double value) {
		int i;
		double[] newArr = new double[arr.length + 1];
		for (i = 0; i < index; i++) {
			newArr[i] = arr[i];
		}
		newArr[i] = value;
		i++;
		for (; i < newArr.length; i++) {
			newArr[i] = arr[i - 1];
		}

		return newArr;
	}

	public static Color[] insertArray(Color[] arr, int index, Color value) {
		int i;
		Color[] newArr = new Color[arr.length + 1];
		for (i = 0; i < index; i++) {
			newArr[i] = arr[i];
		}
		// Only references are copied, so the Color objects are shared with the input array.
		newArr[i] = value;
		i++;
		for (; i < newArr.length; i++) {
			newArr[i] = arr[i - 1];
		}

		return newArr;
	}

	public static Point3D[] insertArray(Point3D[] arr, int index, Point3D value) {
		int i;
		Point3D[] newArr = new Point3D[arr.length + 1];
		for (i = 0; i < index; i++) {
			newArr[i] = arr[i];
		}
		newArr[i] = value;
		i++;
		for (; i < newArr.length; i++) {
			newArr[i] = arr[i - 1];
		}

		return newArr;
	}

	public static Point3D[] removeArrayElement(Point3D[] arr, int index) {
		// An index outside the array returns the original array instead of throwing.
		if (index < 0 || index >= arr.length) {
			return arr;
		} else {

			Point3D[] rArr = new Point3D[arr.length - 1];
			System.arraycopy(arr, 0, rArr, 0, index);

			// Copies the tail down over the removed slot; for a length-4 array and index 1,
			// arr[2..3] lands in rArr[1..2].
			System.arraycopy(arr, index + 1, rArr, index, arr.length - index - 1);

			return rArr;
		}
	}

	public static double[] copy(double[] in, boolean[] toCopy) {
		if (in == null) {
			return null;
		}

		// A null mask or a mask of a different length returns in itself, unmasked.
		if (toCopy == null) {
			return in;
		}
		if (in.length != toCopy.length) {
			return in;
		}

		// Positions not selected stay 0.0, so the length is kept; {1,2,3} with {true,false,true}
		// gives {1,0,3}.
		double[] out = new double[in.length];
		for (int i = 0; i < in.length; i++) {
			if (toCopy[i]) {
				out[i] = in[i];
			}
		}
		return out;
	}

}
