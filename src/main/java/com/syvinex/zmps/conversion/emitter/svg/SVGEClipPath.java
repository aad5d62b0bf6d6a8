/*
 * Declares an empty clip-path class with no fields or methods.
 */
package com.syvinex.zmps.conversion.emitter.svg;

public class SVGEClipPath {
	
	

}
