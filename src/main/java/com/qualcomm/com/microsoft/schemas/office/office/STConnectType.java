/*
 * Holds the connection type strings none, rect, segments and custom; fromValue returns the
 * matching constant.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STConnectType {

	NONE("none")
	,RECT("rect")
	,SEGMENTS("segments")
	,CUSTOM("custom");

	private final String value;

	STConnectType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STConnectType fromValue(String v) {
		for (STConnectType c: STConnectType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// The exception message is the rejected input itself.
		throw new IllegalArgumentException(v);
	}

}
