package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Specifies the String Type for how the tab stop leader character should
 * 				be displayed when rendering the tab stop.
 */
public enum STTabTlc {

	// No Tab Leader
	NONE("none"),
	// Dot Tab Leader
	DOT("dot"),
	// Hyphen Tab Leader
	HYPHEN("hyphen"),
	// Underscore Tab Leader
	UNDERSCORE("underscore"),
	// Heavy Tab Leader
	HEAVY("heavy"),
	// Middle Dot Tab Leader
	MIDDLE_DOT("middleDot");

	private final String value;

	/**
	 * The stored string is what value() writes, e.g. MIDDLE_DOT writes "middleDot".
	 */
	STTabTlc(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STTabTlc fromValue(String v) {
		STTabTlc[] e = STTabTlc.values();
		for (int i = 0; i < e.length; i++) {
			// Case-sensitive match, so "middledot" is rejected; a null argument throws
			// NullPointerException rather than meaning no leader.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown leader string fails here; NONE must be given explicitly as "none".
		throw new IllegalArgumentException(v);
	}
}
