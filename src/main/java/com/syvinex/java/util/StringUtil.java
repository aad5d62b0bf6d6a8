package com.syvinex.java.util;

/** String helpers. */
public class StringUtil {
	/** True when s is a decimal number: optional sign, digits with an optional point, optional exponent. */
	public static boolean isNumeric(String s) {
		// Accepts "5.", ".5" and "+1e3"; rejects ".", "", spaces, hex and "NaN".
		return s != null && s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	}
}
