/*
 * Two-constant enum for the "auto" and "custom" color mode strings, converted both ways via
 * value() and fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STColorMode {

	AUTO("auto")
	,CUSTOM("custom");

	private final String value;

	STColorMode(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STColorMode fromValue(String v) {
		for (STColorMode c: STColorMode.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
