/*
 * Maps the four callout placement strings to constants; fromValue scans values() in declaration
 * order and returns the first exact match.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STCalloutPlacement {

	TOP("top")
	,CENTER("center")
	,BOTTOM("bottom")
	,USER("user");


	private final String value;

	STCalloutPlacement(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STCalloutPlacement fromValue(String v) {
		for (STCalloutPlacement c: STCalloutPlacement.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Null input also ends up here, since equals(null) is false.
		throw new IllegalArgumentException(v);
	}

}
