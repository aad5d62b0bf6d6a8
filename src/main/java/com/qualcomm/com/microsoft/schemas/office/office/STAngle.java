/*
 * Enum whose constants each carry the exact attribute text they parse from and print as.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STAngle {

	ANY("any")
	,_30_("30")
	,_45_("45")
	,_60_("60")
	,_90_("90")
	,AUTO("auto");

	private final String value;

	STAngle(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * The match is exact and case-sensitive; unknown or null input throws
	 * IllegalArgumentException.
	 */
	public static STAngle fromValue(String v) {
		for (STAngle c: STAngle.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
