/*
 * Maps the type strings arc, callout, connector and align to constants, converting both ways
 * through value() and fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STRType {

	ARC("arc")
	,CALLOUT("callout")
	,CONNECTOR("connector")
	,ALIGN("align");


	private final String value;

	STRType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STRType fromValue(String v) {
		for (STRType c: STRType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
