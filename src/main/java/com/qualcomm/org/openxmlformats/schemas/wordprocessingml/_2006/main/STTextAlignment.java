package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Encompasses the possible text alignment settings applying to the line of
 * 				text within a line, as specified by the common paragraph property
 * 				textAlignment.
 */
public enum STTextAlignment {

	// Align Text at Top
	TOP("top"),
	// Align Text at Center
	CENTER("center"),
	// Align Text at Baseline
	BASELINE("baseline"),
	// Align Text at Bottom
	BOTTOM("bottom"),
	// Automatically Determine Alignment
	AUTO("auto");

	private final String value;

	/**
	 * value() returns this string unchanged for writing.
	 */
	STTextAlignment(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STTextAlignment fromValue(String v) {
		STTextAlignment[] e = STTextAlignment.values();
		for (int i = 0; i < e.length; i++) {
			// Case-sensitive match against the stored strings; null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown alignment fails here; AUTO is never chosen implicitly.
		throw new IllegalArgumentException(v);
	}
}
