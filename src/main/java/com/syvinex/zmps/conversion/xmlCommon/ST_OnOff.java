package com.syvinex.zmps.conversion.xmlCommon;

public class ST_OnOff {
	public Boolean val;

	public ST_OnOff(String value) {
		super();

		// Only "1", "true" or "on" in any case count as on; anything else is off.
		val = new Boolean(value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on"));
	}

	public static ST_OnOff fromValue(String value) {
		return new ST_OnOff(value);
	}

	public boolean booleanValue() {
		// With no stored value the answer is on.
		return val == null ? true : val;
	}

	public boolean booleanValue(boolean def) {
		return val == null ? def : val;
	}

	public static boolean booleanValue(ST_OnOff val, boolean def) {
		return val != null ? val.booleanValue() : def;
	}
}
