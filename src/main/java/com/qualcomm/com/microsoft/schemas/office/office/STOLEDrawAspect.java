/*
 * Maps the capitalised draw-aspect strings "Content" and "Icon" to constants.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STOLEDrawAspect {

	CONTENT("Content")
	,ICON("Icon");

	private final String value;

	STOLEDrawAspect(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Comparison is case-sensitive, so "content" or "icon" throw IllegalArgumentException.
	 */
	public static STOLEDrawAspect fromValue(String v) {
		for (STOLEDrawAspect c: STOLEDrawAspect.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
