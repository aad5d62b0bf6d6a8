/*
 * Maps each allowed blip-compression attribute token to an enum constant, with value() returning
 * that token unchanged.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STBlipCompression {
	EMAIL("email"), 
	SCREEN("screen"), 
	PRINT("print"), 
	HQPRINT("hqprint"), 
	NONE("none");
		
	private final String value;

	STBlipCompression(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match over all constants: "hqprint" gives HQPRINT, while an unknown
	 * token or null throws IllegalArgumentException.
	 */
	public static STBlipCompression fromValue(String v) {
		for (STBlipCompression stp : STBlipCompression.values()) {
			if (stp.value.equals(v)) {
				return stp;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
