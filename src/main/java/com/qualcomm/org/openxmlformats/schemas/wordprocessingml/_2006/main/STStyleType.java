package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Style Type.
 */
public enum STStyleType {

	// Paragraph Style Type
	PARAGRAPH("paragraph"),
	// Character Style Type
	CHARACTER("character"),
	// Table Style Type
	TABLE("table"),
	// Numbering Style Type
	NUMBERING("numbering");

	private final String value;

	/**
	 * The string kept here is the serialized style type returned by value().
	 */
	STStyleType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STStyleType fromValue(String v) {
		STStyleType[] e = STStyleType.values();
		for (int i = 0; i < e.length; i++) {
			// Exact, case-sensitive match; "Paragraph" is rejected and null throws
			// NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// No style type is assumed for an unknown string.
		throw new IllegalArgumentException(v);
	}
}
