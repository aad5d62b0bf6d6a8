package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Universal Underline Types.
 */
public enum STUnderline {

	// Simple single underline
	SINGLE("single"),
	// Single underline - applied to words only
	WORDS("words"),
	// Double underline
	DOUBLE("double"),
	// Single thick underline
	THICK("thick"),
	// Dotted underline - applied to characters
	DOTTED("dotted"),
	// Thick dotted underline - applied to characters
	DOTTED_HEAVY("dottedHeavy"),
	// Dashes underline - applied to characters
	DASH("dash"),
	// Thick dashes underline - applied to characters
	DASHED_HEAVY("dashedHeavy"),
	// Long dashes underline - applied to characters
	DASH_LONG("dashLong"),
	// Thick Long dashes underline - applied to characters
	DASH_LONG_HEAVY("dashLongHeavy"),
	// Underline - .____.____.____. - applied to characters
	DOT_DASH("dotDash"),
	// Thick underline - .____.____.____. - applied to characters
	DASH_DOT_HEAVY("dashDotHeavy"),
	// Underline - .__._..__._..__._.. - applied to characters
	DOT_DOT_DASH("dotDotDash"),
	// Thick underline - .__._..__._..__._.. - applied to characters
	DASH_DOT_DOT_HEAVY("dashDotDotHeavy"),
	// A single wavy line
	WAVE("wave"),
	// A heavy wavy line
	WAVY_HEAVY("wavyHeavy"),
	// Double wavy underline
	WAVY_DOUBLE("wavyDouble"),
	// No underline
	NONE("none");

	private final String value;

	/**
	 * Constant names and strings do not always line up: DASH writes "dash" but the heavy form is
	 * DASHED_HEAVY writing "dashedHeavy", and WAVE writes "wave" beside WAVY_HEAVY.
	 */
	STUnderline(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STUnderline fromValue(String v) {
		STUnderline[] e = STUnderline.values();
		for (int i = 0; i < e.length; i++) {
			// Lookup goes by the stored string, so "dashHeavy" or "waveHeavy" match nothing;
			// matching is case-sensitive and null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown underline fails here; NONE is never the fallback.
		throw new IllegalArgumentException(v);
	}
}
