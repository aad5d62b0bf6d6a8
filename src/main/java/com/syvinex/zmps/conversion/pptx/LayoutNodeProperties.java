/*
 * Holds what a layout node's children supplied: algorithm type, linear direction value and shape
 * type.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STAlgorithmType;

public class LayoutNodeProperties
{
	STAlgorithmType algType1;
	String algType2;
	String shapeType;
	
	public LayoutNodeProperties()
	{
		shapeType = null;
	}
}
