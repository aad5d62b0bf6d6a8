package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Possible Values for Indexing Theme Color Scheme.
 */
public enum STWmlColorSchemeIndex {

	// Dark 1 Theme Color
	DARK_1("dark1"),
	// Light 1 Theme Color
	LIGHT_1("light1"),
	// Dark 2 Theme Color
	DARK_2("dark2"),
	// Light 2 Theme Color
	LIGHT_2("light2"),
	// Accent 1 Theme Color
	ACCENT_1("accent1"),
	// Accent 2 Theme Color
	ACCENT_2("accent2"),
	// Accent 3 Theme Color
	ACCENT_3("accent3"),
	// Accent 4 Theme Color
	ACCENT_4("accent4"),
	// Accent 5 Theme Color
	ACCENT_5("accent5"),
	// Accent 6 Theme Color
	ACCENT_6("accent6"),
	// Hyperlink Theme Color
	HYPERLINK("hyperlink"),
	// Followed Hyperlink Theme Color
	FOLLOWED_HYPERLINK("followedHyperlink");

	private final String value;

	/**
	 * Indexed constants keep the number inside the string, e.g. ACCENT_3 writes "accent3".
	 */
	STWmlColorSchemeIndex(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STWmlColorSchemeIndex fromValue(String v) {
		STWmlColorSchemeIndex[] e = STWmlColorSchemeIndex.values();
		for (int i = 0; i < e.length; i++) {
			// Lookup is by name string, not by position: "accent3" matches, but "3" or "Accent3"
			// do not, and null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unknown theme color name fails rather than falling back to a default color.
		throw new IllegalArgumentException(v);
	}
}
