package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Table Width Type.
 */
public enum STTblWidth {

	// Zero Value Table Width Unit
	NIL("nil"),
	// Percentage Table Width Unit
	PCT("pct"),
	// Twips Width Table Units
	DXA("dxa"),
	// Automatic Table Width Units
	AUTO("auto");

	private final String value;

	/**
	 * The stored string is the unit name written by value(), e.g. DXA writes "dxa".
	 */
	STTblWidth(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STTblWidth fromValue(String v) {
		STTblWidth[] e = STTblWidth.values();
		for (int i = 0; i < e.length; i++) {
			// Exact, case-sensitive match; "PCT" is rejected and null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown width unit fails rather than falling back to AUTO.
		throw new IllegalArgumentException(v);
	}
}
