package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Shading Patterns.
 */
public enum STShd {

	// No Shading - Underlying shading pattern underneath shall show through.
	NIL("nil"),
	// No Shading - Underlying shading shall show through.
	CLEAR("clear"),
	// 100% Shaded - Use the Color Specified.
	SOLID("solid"),
	// Horizontal Stripe Pattern
	HORZ_STRIPE("horzStripe"),
	// Vertical Stripe Pattern
	VERT_STRIPE("vertStripe"),
	// Reverse Diagonal Stripe Pattern
	REVERSE_DIAG_STRIPE("reverseDiagStripe"),
	// Diagonal Stripe Pattern
	DIAG_STRIPE("diagStripe"),
	// Horizontal Cross Pattern
	HORZ_CROSS("horzCross"),
	// Diagonal Cross Pattern
	DIAG_CROSS("diagCross"),
	// Thin Horizontal Stripe Pattern
	THIN_HORZ_STRIPE("thinHorzStripe"),
	// Thin Vertical Stripe Pattern
	THIN_VERT_STRIPE("thinVertStripe"),
	// Thin Reverse Diagonal Stripe Pattern
	THIN_REVERSE_DIAG_STRIPE("thinReverseDiagStripe"),
	// Thin Diagonal Stripe Pattern
	THIN_DIAG_STRIPE("thinDiagStripe"),
	// Thin Horizontal Cross Pattern
	THIN_HORZ_CROSS("thinHorzCross"),
	// Thin Diagonal Cross Pattern
	THIN_DIAG_CROSS("thinDiagCross"),
	// 5% Shaded
	PCT_5("pct5"),
	// 10% Shaded
	PCT_10("pct10"),
	// 12% Shaded
	PCT_12("pct12"),
	// 15% Shaded
	PCT_15("pct15"),
	// 20% Shaded
	PCT_20("pct20"),
	// 25% Shaded
	PCT_25("pct25"),
	// 30% Shaded
	PCT_30("pct30"),
	// 35% Shaded
	PCT_35("pct35"),
	// 37% Shaded
	PCT_37("pct37"),
	// 40% Shaded
	PCT_40("pct40"),
	// 45% Shaded
	PCT_45("pct45"),
	// 50% Shaded
	PCT_50("pct50"),
	// 55% Shaded
	PCT_55("pct55"),
	// 60% Shaded
	PCT_60("pct60"),
	// 62% Shaded
	PCT_62("pct62"),
	// 65% Shaded
	PCT_65("pct65"),
	// 70% Shaded
	PCT_70("pct70"),
	// 75% Shaded
	PCT_75("pct75"),
	// 80% Shaded
	PCT_80("pct80"),
	// 85% Shaded
	PCT_85("pct85"),
	// 87% Shaded
	PCT_87("pct87"),
	// 90% Shaded
	PCT_90("pct90"),
	// 95% Shaded
	PCT_95("pct95");

	private final String value;

	/**
	 * The stored string is the serialized pattern name; the percentage constants keep the "pct"
	 * prefix, e.g. PCT_12 writes "pct12".
	 */
	STShd(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STShd fromValue(String v) {
		STShd[] e = STShd.values();
		for (int i = 0; i < e.length; i++) {
			// Strings must match exactly: "pct12" maps to PCT_12, but "12", "pct012" or "PCT12"
			// match nothing; with 38 values this is a linear scan each call, and null throws
			// NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// Only the listed percentages exist; a value such as "pct33" fails here rather than
		// rounding to a neighbour.
		throw new IllegalArgumentException(v);
	}
}
