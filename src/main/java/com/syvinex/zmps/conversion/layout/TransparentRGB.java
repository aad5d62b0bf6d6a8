/*
 * Pairs a color value with an opacity held as plain ints; the constructors and setters store
 * values as given, with no range checks. The copy constructor and copy() copy both fields into a
 * new instance.
 */
package com.syvinex.zmps.conversion.layout;

/** RGB values for various vector drawing and layout entities
*/

public class TransparentRGB
{
	/**
	 * Stays -1 when the no-argument constructor is used.
	 */
	private int rgb = -1;
	private int opacity = 65536;
	
	
	public TransparentRGB()
	{
	}
	
	public TransparentRGB(int newRgb)
	{
		rgb = newRgb;
	}
	
	public TransparentRGB(int newRgb, int newOpacity)
	{
		rgb = newRgb;
		opacity = newOpacity;
	}
	
	/**
	 * A null argument throws NullPointerException, since its fields are read directly.
	 */
	public TransparentRGB(TransparentRGB copy)
	{
		rgb = copy.rgb;
		opacity = copy.opacity;
	}
	
	public TransparentRGB copy()
	{
		return new TransparentRGB(this);
	}
	
	public void setRgb(int newRgb)
	{
		rgb = newRgb;
	}
	
	public void setOpacity(int newOpacity)
	{
		opacity = newOpacity;
	}
	
	public int getRgb()
	{
		return rgb;
	}
	
	public int getOpacity()
	{
		return opacity;
	}

}
