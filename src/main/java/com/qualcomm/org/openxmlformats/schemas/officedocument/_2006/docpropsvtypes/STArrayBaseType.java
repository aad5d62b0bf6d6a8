/*
 * Maps each allowed array base-type attribute string to a constant; value() gives the string back
 * and fromValue does the reverse lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes;

/**
 * ST_ArrayBaseType (Array Base Type)
 */

public enum STArrayBaseType {
	VARIANT("variant"), I_1("i1"), I_2("i2"), I_4("i4"), INT("int"), UI_1("ui1"), UI_2("ui2"), UI_4("ui4"), UINT(
			"uint"), R_4("r4"), R_8("r8"), DECIMAL("decimal"), BSTR("bstr"), DATE("date"), BOOL("bool"), CY("cy"), ERROR(
			"error");
	private final String value;

	STArrayBaseType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear scan over values() using exact, case-sensitive equals, so fromValue("i4") returns I_4
	 * while fromValue("I4") throws. A null or unknown string ends in an IllegalArgumentException
	 * that carries the input.
	 */
	public static STArrayBaseType fromValue(String v) {
		STArrayBaseType[] e = STArrayBaseType.values();
		for (int i = 0; i < e.length; i++) {
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

}
