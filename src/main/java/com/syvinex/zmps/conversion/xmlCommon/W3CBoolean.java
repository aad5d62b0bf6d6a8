/*
 * True only for "1" or, in any case, "true" or "t"; a null argument throws.
 */
package com.syvinex.zmps.conversion.xmlCommon;

public class W3CBoolean {
	public static boolean parseBoolean(String val) {
		return val.equals("1") || val.equalsIgnoreCase("true")
				|| val.equalsIgnoreCase("t");
	}

	public static Boolean valueOf(String val) {
		return new Boolean(W3CBoolean.parseBoolean(val));
	}
}
