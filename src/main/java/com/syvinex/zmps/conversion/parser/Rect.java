/*
 * Mutable rectangle given by four public integer edge coordinates.
 */
package com.syvinex.zmps.conversion.parser;

public class Rect
{
    public int left;
    public int top;
    public int right;
    public int bottom;
}
