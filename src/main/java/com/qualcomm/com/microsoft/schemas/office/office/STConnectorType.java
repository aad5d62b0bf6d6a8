/*
 * Holds the connector shape strings none, straight, elbow and curved, each returned unchanged by
 * value().
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STConnectorType {

	NONE("none")
	,STRAIGHT("straight")
	,ELBOW("elbow")
	,CURVED("curved");

	private final String value;

	STConnectorType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear lookup over all four constants; no match throws IllegalArgumentException.
	 */
	public static STConnectorType fromValue(String v) {
		for (STConnectorType c: STConnectorType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
