package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Section Mark Type.
 */
public enum STSectionMark {

	// Next Page Section Break
	NEXT_PAGE("nextPage"),
	// Next Column Section Break
	NEXT_COLUMN("nextColumn"),
	// Continuous Section Break
	CONTINUOUS("continuous"),
	// Even Pages Section Break
	EVEN_PAGE("evenPage"),
	// Odd Pages Section Break
	ODD_PAGE("oddPage");

	private final String value;

	/**
	 * The serialized form lives only in this field; constant names are not used when reading.
	 */
	STSectionMark(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STSectionMark fromValue(String v) {
		STSectionMark[] e = STSectionMark.values();
		for (int i = 0; i < e.length; i++) {
			// Case-sensitive scan; "nextpage" does not match NEXT_PAGE, and a null argument throws
			// NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unlisted section mark fails here instead of falling back to a default break.
		throw new IllegalArgumentException(v);
	}
}
