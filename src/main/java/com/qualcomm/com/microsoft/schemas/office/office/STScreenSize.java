/*
 * Maps each screen-size string, written as two comma-separated numbers, to a constant whose name
 * spells the same pair.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STScreenSize {

	_544X376_("544,376")
	,_640X480_("640,480")
	,_720X512_("720,512")
	,_800X600_("800,600")
	,_1024X768_("1024,768")
	,_1152X862_("1152,862");
	private final String value;

	STScreenSize(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Input must match exactly, so "640,480" parses but "640, 480" throws.
	 */
	public static STScreenSize fromValue(String v) {
		for (STScreenSize c: STScreenSize.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
