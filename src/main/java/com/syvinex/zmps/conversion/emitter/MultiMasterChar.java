package com.syvinex.zmps.conversion.emitter;

/**
 * 
 * This class holds data for metrics to be used with a master font family
 *  
 *
 */

public class MultiMasterChar {
	
	/* instance variables
	 */
	public short designWidth;
	/**
	 * Paired with designWidth for one character of a multimaster family.
	 */
	public float xTranslate;

	public MultiMasterChar(short width, float trans){
		designWidth = width;
		xTranslate = trans;
	}

}
