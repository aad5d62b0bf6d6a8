/*
 * Maps each allowed vector base-type attribute string to a constant; compared with the array set,
 * it adds i8, ui8, lpstr, lpwstr, filetime and clsid and lacks int, uint and decimal.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes;

/**
 * ST_VectorBaseType (Vector Base Type)
 */

public enum STVectorBaseType {
	VARIANT("variant"), I_1("i1"), I_2("i2"), I_4("i4"), I_8("i8"), UI_1("ui1"), UI_2("ui2"), UI_4("ui4"), UI_8(
			"ui8"), R_4("r4"), R_8("r8"), LPSTR("lpstr"), LPWSTR("lpwstr"), BSTR("bstr"), DATE("date"), FILETIME(
			"filetime"), BOOL("bool"), CY("cy"), ERROR("error"), CLSID("clsid");
	private final String value;

	STVectorBaseType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear scan using exact, case-sensitive equals, so fromValue("clsid") returns CLSID. A null,
	 * unknown or differently cased string ends in an IllegalArgumentException that carries the
	 * input.
	 */
	public static STVectorBaseType fromValue(String v) {
		STVectorBaseType[] e = STVectorBaseType.values();
		for (int i = 0; i < e.length; i++) {
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

}
