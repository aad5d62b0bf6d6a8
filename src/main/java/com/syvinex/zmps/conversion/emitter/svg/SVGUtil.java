/*
 * Static helpers shared by the SVG emitters: indentation and newline strings, the closing quote,
 * colour-to-hex conversion, element open and close text, attribute quoting and integer formatting.
 */
package com.syvinex.zmps.conversion.emitter.svg;

public class SVGUtil
{
	public static String tabspace = "";
	public static String newline = "\r\n";
	public static String stab = "    ";

	public static String quoteEnd = "\"";
	
	public static String debugstring = " style=\"border:5px solid blue;\"";

	public static String rgbToString(int rgb)
	{
		String rval = "";
		// Red comes from the low byte and blue from the third byte. For example, 0x00FF8000 gives
		// r=0x00, g=0x80, b=0xFF and the result "0080ff". Each channel is padded to two lowercase
		// hex digits.
		int r = (rgb & 0x000000FF);
		int g = (rgb & 0x0000FF00) >> 8;
		int b = (rgb & 0x00FF0000) >> 16;
		rval = (r < 16?"0":"") + Integer.toHexString(r) + 
		(g < 16?"0":"") + Integer.toHexString(g) +
		(b < 16?"0":"") + Integer.toHexString(b);

		return rval;
	}

	public static String startBlock(int typeId)
	{
		// The int overload looks up the element name through SVG2String; the String overload uses
		// the name as given.
		String type = SVG2String.getElementByID(typeId);
		return "<" + type + " ";
	}
	
	public static String startBlock(String type)
	{
		return "<" + type + " ";
	}
	
	public static String endBlock(int typeId)
	{
		String type = SVG2String.getElementByID(typeId);
		return "</" + type + ">";
	}
	
	public static String endBlock(String type)
	{
		return " " + type + ">";
	}

	public static String inbrackets(String instring)
	{
		return "\"" + instring + "\"";
	}
	
	static String int2str(double inv)
	{
	    // The cast drops the fraction toward zero, so 3.9 gives "3" and -3.9 gives "-3".
	    return int2str((int)inv);
	}
	static String int2str(int inv)
	{
		try
		{
			return Integer.toString(inv);
		}
		catch (NumberFormatException e)
		{
		}
		return "";
	}
	
	
}
