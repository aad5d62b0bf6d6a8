package com.syvinex.java.util;

import java.util.Comparator;

/**
 * Orders the Integer glyph ids of a glyph list in ascending order.
 */
public class SortComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		// A non-Integer entry throws ClassCastException and a null entry NullPointerException.
		return ((Integer) o1).compareTo((Integer) o2);
	}
}
