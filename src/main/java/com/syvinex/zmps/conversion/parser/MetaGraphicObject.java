/*
 * Base for table-stored graphic objects, whose selection hook does nothing.
 */
package com.syvinex.zmps.conversion.parser;

abstract class MetaGraphicObject
{
	public void setCurrentGraphicObject(MetaFile mf){
		
	};
}
