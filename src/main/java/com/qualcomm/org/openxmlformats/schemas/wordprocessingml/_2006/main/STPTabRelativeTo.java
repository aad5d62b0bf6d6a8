package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * An end position of the new tab stop which is specified relative to
 * 				either the indentation region or the margin as a whole
 * 				within which tab stops shall be applied.
 */
public enum STPTabRelativeTo {

	/**
	 * Each constant carries the exact attribute string it is written as, so renaming a constant is
	 * safe but changing its string changes what is read and written.
	 */
	MARGIN("margin"), INDENT("indent");

	private final String value;

	STPTabRelativeTo(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STPTabRelativeTo fromValue(String v) {
		STPTabRelativeTo[] e = STPTabRelativeTo.values();
		for (int i = 0; i < e.length; i++) {
			// Matching is exact and case-sensitive, so "Margin" or " margin" finds nothing; a null
			// argument throws NullPointerException here, not IllegalArgumentException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown string is not mapped to a default; the caller gets the rejected value as the
		// exception message.
		throw new IllegalArgumentException(v);
	}
}
