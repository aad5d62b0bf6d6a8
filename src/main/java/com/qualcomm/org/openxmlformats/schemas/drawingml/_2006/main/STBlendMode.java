/*
 * Maps each allowed blend-mode attribute token to an enum constant, with value() giving the token
 * back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STBlendMode {
	OVER("over"), 
	MULT("mult"), 
	SCREEN("screen"), 
	DARKEN("darken"), 
	LIGHTEN("lighten");
	
	private final String value;

	STBlendMode(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear, case-sensitive scan: "mult" gives MULT, while "Mult" or null throws
	 * IllegalArgumentException.
	 */
	public static STBlendMode fromValue(String v) {
		for (STBlendMode stp : STBlendMode.values()) {
			if (stp.value.equals(v)) {
				return stp;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
