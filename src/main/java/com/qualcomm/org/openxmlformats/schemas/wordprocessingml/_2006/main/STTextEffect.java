package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Types of Animated Text.
 */
public enum STTextEffect {

	// Flashing Blinking Background Animated Text
	BLINK_BACKGROUND("blinkBackground"),
	// Lights Animated Text
	LIGHTS("lights"),
	// Marching Black Ants Animated Text
	ANTS_BLACK("antsBlack"),
	// Marching Red Ants Animated Text
	ANTS_RED("antsRed"),
	// Shimmer Animated Text
	SHIMMER("shimmer"),
	// Sparkle Text Animation
	SPARKLE("sparkle"),
	// No Text Animation
	NONE("none");

	private final String value;

	/**
	 * The string kept here is the serialized animation name returned by value().
	 */
	STTextEffect(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STTextEffect fromValue(String v) {
		STTextEffect[] e = STTextEffect.values();
		for (int i = 0; i < e.length; i++) {
			// Case-sensitive scan; null throws NullPointerException, which is not read as NONE.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown animation fails here rather than defaulting to NONE.
		throw new IllegalArgumentException(v);
	}
}
