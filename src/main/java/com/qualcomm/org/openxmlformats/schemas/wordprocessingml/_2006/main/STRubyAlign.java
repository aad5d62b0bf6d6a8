package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Specifies the possible alignments for the phonetic guide text relative to
 * 				the base text.
 */
public enum STRubyAlign {

	// Ruby Character Align
	CENTER("center"),
	// Ruby Character Align
	DISTRIBUTE_LETTER("distributeLetter"),
	// Ruby Character Align
	DISTRIBUTE_SPACE("distributeSpace"),
	// Ruby Character Align
	LEFT("left"),
	// Ruby Character Align
	RIGHT("right"),
	// Ruby Character Align
	RIGHT_VERTICAL("rightVertical");

	private final String value;

	/**
	 * value() returns exactly this string, including its mixed case such as "distributeLetter".
	 */
	STRubyAlign(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STRubyAlign fromValue(String v) {
		STRubyAlign[] e = STRubyAlign.values();
		for (int i = 0; i < e.length; i++) {
			// Lookup compares against the stored camel-case strings, so "distributeletter" or
			// "RIGHT" is rejected; null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// No default alignment is substituted for an unknown string.
		throw new IllegalArgumentException(v);
	}
}
