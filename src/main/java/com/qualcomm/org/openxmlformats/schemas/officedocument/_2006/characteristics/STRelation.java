/*
 * Maps each comparison constant to lower-case text. fromValue returns the first case-sensitive
 * match and throws an IllegalArgumentException for anything else, including null.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.characteristics;

public enum STRelation {

	GE("ge"),

	LE("le"),

	GT("gt"),

	LT("lt"),

	EQ("eq");

	private final String value;

	STRelation(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STRelation fromValue(String v) {
		for (STRelation c : STRelation.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
