/*
 * Holds public fields naming a substituted glyph's target font, glyph name and integer codes.
 */
package com.syvinex.zmps.conversion.emitter;

public class PrinterSubstitutedGlyph {
	public String  newTargetFontName;
	public String  newGlyphName;
	@Deprecated public int     newUni;
	public int  correctNewUni;
}
