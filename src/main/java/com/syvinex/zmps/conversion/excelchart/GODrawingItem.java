/*
 * Pairs drawing and shape properties with a numeric id. All fields are public and start as null or
 * 0.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class GODrawingItem {
	
	public DrawingProperties gdp = null;
	public ShapeProperties gsp = null;
	public int GOID;
	
}
