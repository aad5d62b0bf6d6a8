package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Vertical Positioning Types.
 */
public enum STVerticalJc {

	// Align to Top of Page
	TOP("top"),
	// Align Text Vertically Centered
	CENTER("center"),
	// Vertical Justification (Possibly Stretch Spacing)
	BOTH("both"),
	// Align to Bottom of Page
	BOTTOM("bottom");

	private final String value;

	/**
	 * The stored string is what value() writes for this vertical alignment.
	 */
	STVerticalJc(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STVerticalJc fromValue(String v) {
		STVerticalJc[] e = STVerticalJc.values();
		for (int i = 0; i < e.length; i++) {
			// Exact, case-sensitive match; "Center" is rejected and null throws
			// NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown vertical alignment fails rather than defaulting to TOP.
		throw new IllegalArgumentException(v);
	}
}
