/*
 * Holds a left, width, top and height, each starting at -1.
 */
package com.syvinex.zmps.conversion.diagram;

public class Frame
{
    double l = -1, w = -1, t = -1, h = -1;  /* Default Frame */
}
