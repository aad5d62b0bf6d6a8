package com.syvinex.java.util;

import java.util.HashMap;

public class ColorVariation
{
	private ColorTransforms colorTransform;
	
	/**
	 * Transform kinds a ColorVariation can name; Color.changeColorByVariation decides what each
	 * does.
	 */
	public static enum ColorTransforms
	{	
	   // color variations
	   TINT,     // Tint 
	   SHADE,    // Shade
	   COMP,     // Complement
	   INV,      // Inverse
	   GRAY,     // Gray
	   // alpha variations in the color
	   ALPHA,    // Alpha
	   ALPHAOFF, // Alpha off-set
	   ALPHAMOD, // Alpha modulation
	   // hue, saturation, luminance variations
	   HUE,      // Hue 
	   HUEOFF,   // Hue off-set
	   HUEMOD,   // Hue modulation
	   SAT,      // Saturation
	   SATOFF,   // Saturation off-set
	   SATMOD,   // Saturation modulation
	   LUM,      // Luminance
	   LUMOFF,   // Luminance off-set
	   LUMMOD,   // Luminance modulation
	   // RGB color space variations
	   RED,      // Red
	   REDOFF,   // Red off-set
	   REDMOD,   // Red modulation
	   GREEN,    // Green
	   GREENOFF, // Green off-set
	   GREENMOD, // Green modulation
	   BLUE,     // Blue
	   BLUEOFF,  // Blue off-set
	   BLUEMOD,  // Blue  modulation
	   // gamma variations
	   GAMMA,    // Gamma
	   INVGAMMA; // Inverse gamma
	   /**
	    * Maps lower-case names to constants; the initial capacity of 16 is below the 28 entries,
	    * so the map resizes while this block fills it.
	    */
	   private static final HashMap<String, ColorTransforms> colorTransformHash; 
	   static
	   {
		   colorTransformHash = new HashMap<String, ColorTransforms>(16);
		   colorTransformHash.put("tint",TINT);
		   colorTransformHash.put("shade",SHADE);
		   colorTransformHash.put("comp",COMP);
		   colorTransformHash.put("inv",INV);
		   colorTransformHash.put("gray",GRAY);
		   colorTransformHash.put("alpha",ALPHA);
		   colorTransformHash.put("alphaoff",ALPHAOFF);
		   colorTransformHash.put("alphamod",ALPHAMOD);
		   colorTransformHash.put("hue",HUE);
		   colorTransformHash.put("hueoff",HUEOFF);
		   colorTransformHash.put("huemod",HUEMOD);
		   colorTransformHash.put("sat",SAT);
		   colorTransformHash.put("satoff",SATOFF);
		   colorTransformHash.put("satmod",SATMOD);
		   colorTransformHash.put("lum",LUM);
		   colorTransformHash.put("lumoff",LUMOFF);
		   colorTransformHash.put("lummod",LUMMOD);
		   colorTransformHash.put("red",RED);
		   colorTransformHash.put("redoff",REDOFF);
		   colorTransformHash.put("redmod",REDMOD);
		   colorTransformHash.put("green",GREEN);
		   colorTransformHash.put("greenoff",GREENOFF);
		   colorTransformHash.put("greenmod",GREENMOD);
		   colorTransformHash.put("blue",BLUE);
		   colorTransformHash.put("blueoff",BLUEOFF);
		   colorTransformHash.put("bluemod",BLUEMOD);
		   colorTransformHash.put("gamma",GAMMA);
		   colorTransformHash.put("invgamma",INVGAMMA);
	   }
	   /**
	    * Lookup is case-insensitive because the name is lower-cased; an unknown name returns null
	    * and a null name throws.
	    */
	   public static ColorTransforms getTransform(String name)
	   {
		   return colorTransformHash.get(name.toLowerCase());
	   }
	}
	
	/**
	 * Meaning depends on the transform: a ratio, offset or absolute value, mostly on a 0..1 scale.
	 */
	private double value = 0d;
	
	public ColorVariation(ColorTransforms ct, double val)
	{
		this.colorTransform = ct;
		this.value = val;
	}

	public ColorTransforms getColorTransform()
	{
		return colorTransform;
	}

	public void setColorTransform(ColorTransforms colorTransform)
	{
		this.colorTransform = colorTransform;
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}
}
