package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Table Regions List.
 */
public enum STTblStyleOverrideType {

	// Whole Table Region
	WHOLE_TABLE("wholeTable"),
	// First Row Region
	FIRST_ROW("firstRow"),
	// Last Row Region
	LAST_ROW("lastRow"),
	// First Column Region
	FIRST_COL("firstCol"),
	// Last Column Region
	LAST_COL("lastCol"),
	// First Vertical Band Region
	BAND_1_VERT("band1Vert"),
	// Second Vertical Band Region
	BAND_2_VERT("band2Vert"),
	// First Horizontal Band Region
	BAND_1_HORZ("band1Horz"),
	// Second Horizontal Band Region
	BAND_2_HORZ("band2Horz"),
	// NE Corner Region
	NE_CELL("neCell"),
	// NW Corner Region
	NW_CELL("nwCell"),
	// SE Corner Region
	SE_CELL("seCell"),
	// SW Corner Region
	SW_CELL("swCell");

	private final String value;

	/**
	 * Band constants store digits inside the string, e.g. BAND_1_VERT writes "band1Vert".
	 */
	STTblStyleOverrideType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STTblStyleOverrideType fromValue(String v) {
		STTblStyleOverrideType[] e = STTblStyleOverrideType.values();
		for (int i = 0; i < e.length; i++) {
			// Case-sensitive scan over 13 regions; "band1vert" is rejected and null throws
			// NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown table region fails here instead of being treated as the whole table.
		throw new IllegalArgumentException(v);
	}
}
