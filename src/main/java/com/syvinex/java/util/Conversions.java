/*
 * Converts integers to Roman numerals by greedy subtraction, largest value first, with the
 * subtractive pairs CM, CD, XC, XL, IX and IV as steps of their own.
 */
package com.syvinex.java.util;

public final class Conversions
{
	private Conversions()	{	}

	// Roman number conversion
	private static int romanReduce(int val, StringBuffer sb, int size, String item)
	{
		while (val >= size)
		{
			sb.append(item);
			val -= size;
		}
		return val;
	}

	/**
	 * Appends to and returns the caller's buffer. 1994 becomes M, CM, XC, IV, giving MCMXCIV; 0 or
	 * any negative value appends nothing.
	 */
	public static StringBuffer toRoman(int val, StringBuffer sb)
	{
		val = romanReduce(val, sb, 1000, "M");
		val = romanReduce(val, sb, 900, "CM");
		val = romanReduce(val, sb, 500, "D");
		val = romanReduce(val, sb, 400, "CD");
		val = romanReduce(val, sb, 100, "C");
		val = romanReduce(val, sb, 90, "XC");
		val = romanReduce(val, sb, 50, "L");
		val = romanReduce(val, sb, 40, "XL");
		val = romanReduce(val, sb, 10, "X");
		val = romanReduce(val, sb, 9, "IX");
		val = romanReduce(val, sb, 5, "V");
		val = romanReduce(val, sb, 4, "IV");
		val = romanReduce(val, sb, 1, "I");
		return sb;
	}

	public static String toRoman(int val)
	{
		return toRoman(val, new StringBuffer()).toString();
	}
}
