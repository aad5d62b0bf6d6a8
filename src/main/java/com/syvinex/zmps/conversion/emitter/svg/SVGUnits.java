package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.zmps.conversion.layout.Coords;

/**
 * Scales twips to SVG user units: one unit is 10 twips, the unit SVGEFont uses for font-size.
 */
public class SVGUnits {

	public static final int TWIPS_PER_UNIT = 10;

	public static int scalepos(int val) {
		// Math.round on a float rounds halves upward: 15 twips gives 2 units, -15 gives -1.
		return Math.round(val / (float) TWIPS_PER_UNIT);
	}

	public static int scalepos(double val) {
		return (int) Math.round(val / TWIPS_PER_UNIT);
	}

	public static Coords scalepos(Coords val) {
		return new Coords(scalepos(val.x), scalepos(val.y));
	}
}
