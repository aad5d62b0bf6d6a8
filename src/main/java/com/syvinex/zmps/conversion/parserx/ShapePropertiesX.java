/*
 * Bundles a shape's drawing properties with values taken from its style: a font color, a font
 * reference, and effect, 3D shape and 3D scene elements. Each constructor creates a new
 * DrawingProperties, with or without a default scale.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D;
import com.syvinex.zmps.conversion.layout.DrawingProperties;

/**
 * Drawing properties without geometry
 */
public class ShapePropertiesX {
	
	public DrawingProperties drawing;

	/**
	 * Starts at -1 and keeps that value until a color is assigned.
	 */
	public int fontColor = -1;
	String name;
	/** The reference from the style */
	public String fontRef = null;
	public CTEffectList styleEffectList;
	/** Shape 3D used in style */
	public CTShape3D styleSp3D;
	public CTScene3D styleScene3D;
 
	public ShapePropertiesX(double defaultScale) {
		drawing = new DrawingProperties(defaultScale);
	}
	public ShapePropertiesX() {
		drawing = new DrawingProperties();
	}

}
