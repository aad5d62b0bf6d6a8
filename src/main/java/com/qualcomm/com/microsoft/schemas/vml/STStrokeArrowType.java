/*
 * Maps arrowhead attribute strings to constants; CTStroke converts its startarrow and endarrow
 * attributes through fromValue.
 */
package com.qualcomm.com.microsoft.schemas.vml;

/**
 * Java content class for ST_StrokeArrowType simple type.
 */
public enum STStrokeArrowType {

	NONE("none"),
	BLOCK("block"),
	CLASSIC("classic"),
	OVAL("oval"),
	DIAMOND("diamond"),
	OPEN("open");
	private final String value;

	STStrokeArrowType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STStrokeArrowType fromValue(String v) {
		STStrokeArrowType[] e = values();
		for (int i = 0; i < e.length; i++) {
			if (e[i].value.equals(v))
				return e[i];
		}
		// Reached when no constant's text equals v; the exception message is the rejected text.
		throw new IllegalArgumentException(v);
	}
}
