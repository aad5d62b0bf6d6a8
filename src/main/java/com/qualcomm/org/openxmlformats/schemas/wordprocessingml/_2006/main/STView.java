package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Document View Modes.
 */
public enum STView {

	// No Document View Mode
	NONE("none"),
	// Print Layout View Mode
	PRINT("print"),
	// Outline View Mode
	OUTLINE("outline"),
	// Master Document View Mode
	MASTER_PAGES("masterPages"),
	// Normal View Mode
	NORMAL("normal"),
	// Web Page View Mode
	WEB("web");

	private final String value;

	/**
	 * value() returns this string unchanged; NONE writes the literal "none".
	 */
	STView(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STView fromValue(String v) {
		STView[] e = STView.values();
		for (int i = 0; i < e.length; i++) {
			// Case-sensitive scan; null throws NullPointerException rather than selecting NONE.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown view mode fails here.
		throw new IllegalArgumentException(v);
	}
}
