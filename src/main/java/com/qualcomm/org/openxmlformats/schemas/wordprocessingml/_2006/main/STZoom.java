package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Zoom Types.
 */
public enum STZoom {

	// No Zoom Type
	NONE("none"),
	// Full Page Zoom Type
	FULL_PAGE("fullPage"),
	// Best Fit Zoom Type
	BEST_FIT("bestFit"),
	// Text Fit Zoom Type
	TEXT_FIT("textFit");

	private final String value;

	/**
	 * The stored string is the serialized zoom type returned by value().
	 */
	STZoom(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STZoom fromValue(String v) {
		STZoom[] e = STZoom.values();
		for (int i = 0; i < e.length; i++) {
			// Exact, case-sensitive match; "bestfit" is rejected and null throws
			// NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown zoom type fails rather than defaulting to NONE.
		throw new IllegalArgumentException(v);
	}
}
