/*
 * Palette object whose selection hook only defers to the empty base.
 */
package com.syvinex.zmps.conversion.parser;

class MetaGraphicPalette extends MetaGraphicObject
{
	@Override
	public void setCurrentGraphicObject(MetaFile mf){
		super.setCurrentGraphicObject(mf);
		
	};
}
