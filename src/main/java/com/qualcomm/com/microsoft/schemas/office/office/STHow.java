/*
 * Maps vertical (top, middle, bottom) and horizontal (left, center, right) alignment strings onto
 * one enum, parsed exactly by fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STHow {

	TOP("top")
	,MIDDLE("middle")
	,BOTTOM("bottom")
	,LEFT("left")
	,CENTER("center")
	,RIGHT("right");

	private final String value;

	STHow(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STHow fromValue(String v) {
		for (STHow c: STHow.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
