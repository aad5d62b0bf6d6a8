package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Specifies a list of styles and how they shall be sorted in the user
 * 				interface.
 */
public enum STStyleSort {

	// Sorted by Display Name
	NAME("name"),
	// Sorted using Styles Priority Number
	PRIORITY("priority"),
	// Default Sorting Value
	DEFAULT("default"),
	// Font Sort Value
	FONT("font"),
	// Name of Style to Base on Sort Value
	BASED_ON("basedOn"),
	// Sorted by Document Style Type
	TYPE("type"),
	// Sorting Value 0000
	_0000_("0000"),
	// Sorting Value 0001
	_0001_("0001"),
	// Sorting Value 0002
	_0002_("0002"),
	// Sorting Value 0003
	_0003_("0003"),
	// Sorting Value 0004
	_0004_("0004"),
	// Sorting Value 0005
	_0005_("0005");

	private final String value;

	/**
	 * The four-digit values keep their leading zeros as text, so _0003_ writes "0003".
	 */
	STStyleSort(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STStyleSort fromValue(String v) {
		STStyleSort[] e = STStyleSort.values();
		for (int i = 0; i < e.length; i++) {
			// Comparison is on strings, not numbers, so "3" or "03" does not match "0003";
			// matching is case-sensitive and null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// Unknown sort values, including numbers past "0005", fail here.
		throw new IllegalArgumentException(v);
	}
}
