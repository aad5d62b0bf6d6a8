/*
 * Plain mutable holder of four public int fields, with no behavior.
 */
package com.syvinex.java.util;

public class ColorComponents
{
	public int I;
	public int II;
	public int III;
	public int IV;
}
