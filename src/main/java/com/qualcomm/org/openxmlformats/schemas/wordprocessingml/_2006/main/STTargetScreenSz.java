package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * An Enumeration for Holding a Target Screen Size for Web Pages.
 */
public enum STTargetScreenSz {

	// TargetScreenSz544X376
	_544X376_("544x376"),
	// TargetScreenSz640X480
	_640X480_("640x480"),
	// TargetScreenSz720X512
	_720X512_("720x512"),
	// TargetScreenSz800X600
	_800X600_("800x600"),
	// TargetScreenSz1024X768
	_1024X768_("1024x768"),
	// TargetScreenSz1152X882
	_1152X882_("1152x882"),
	// TargetScreenSz1152X900
	_1152X900_("1152x900"),
	// TargetScreenSz1280X1024
	_1280X1024_("1280x1024"),
	// TargetScreenSz1600X1200
	_1600X1200_("1600x1200"),
	// TargetScreenSz1800X1440
	_1800X1440_("1800x1440"),
	// TargetScreenSz1920X1200
	_1920X1200_("1920x1200");

	private final String value;

	/**
	 * Constant names wrap the size in underscores, but the stored string is plain, e.g. _800X600_
	 * writes "800x600".
	 */
	STTargetScreenSz(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STTargetScreenSz fromValue(String v) {
		STTargetScreenSz[] e = STTargetScreenSz.values();
		for (int i = 0; i < e.length; i++) {
			// The "x" must be lower case and the numbers exact: "800X600" or "800 x 600" match
			// nothing, and null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// Only the listed sizes exist; an unlisted resolution fails rather than picking the
		// nearest.
		throw new IllegalArgumentException(v);
	}
}
