/*
 * Pairs each black-and-white display mode constant with its attribute string; value() returns it
 * and fromValue parses it.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STBWMode {

	COLOR("color")
	,AUTO("auto")
	,GRAY_SCALE("grayScale")
	,LIGHT_GRAY_SCALE("lightGrayScale")
	,INVERSE_GRAY("inverseGray")
	,GRAY_OUTLINE("grayOutline")
	,HIGH_CONTRAST("highContrast")
	,BLACK("black")
	,WHITE("white")
	,HIDE("hide")
	,UNDRAWN("undrawn")
	,BLACK_TEXT_AND_LINES("blackTextAndLines");	
	private final String value;

	STBWMode(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STBWMode fromValue(String v) {
		for (STBWMode c: STBWMode.values()) {
			// Besides the exact string, LIGHT_GRAY_SCALE also accepts "lightGrayscale" with a
			// lowercase s; any other mismatch, including null, throws.
			if (c.value.equals(v) || (c == LIGHT_GRAY_SCALE && "lightGrayscale".equals(v))) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
