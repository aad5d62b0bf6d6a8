package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Tab Stop Alignment Type.
 */
public enum STTabJc {

	// Clear an inherited tab stop
	CLEAR("clear"),
	// Start Tab Stop
	START("start"),
	// Center Tab Stop
	CENTER("center"),
	// End Tab Stop
	END("end"),
	// Decimal Tab Stop
	DECIMAL("decimal"),
	// Bar Tab Stop
	BAR("bar"),
	// Number Tab Stop
	NUM("num"),
	// Left Tab Stop
	LEFT("left"),
	// Right Tab Stop
	RIGHT("right");

	private final String value;

	/**
	 * START/END and LEFT/RIGHT are distinct constants with distinct strings; each writes back only
	 * its own string.
	 */
	STTabJc(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STTabJc fromValue(String v) {
		STTabJc[] e = STTabJc.values();
		for (int i = 0; i < e.length; i++) {
			// A read "left" stays LEFT and is not turned into START; matching is case-sensitive
			// and null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unlisted alignment fails rather than defaulting to a tab kind.
		throw new IllegalArgumentException(v);
	}
}
