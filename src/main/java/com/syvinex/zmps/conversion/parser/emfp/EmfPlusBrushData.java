/*
 * Holds gradient fields shared by brush data subclasses; the linear gradient reader fills them
 * according to its flags, and otherwise they stay null or false.
 */
package com.syvinex.zmps.conversion.parser.emfp;

public class EmfPlusBrushData {
	public EmfPlusTransformMatrix transform;
	
	public EmfPlusBlendColors blendColors;
	public EmfPlusBlendFactors blendFactorsH;
	public EmfPlusBlendFactors blendFactorsV;
	boolean gammaCorrected = false;

	EmfPlusBrushData() {
	}
}
