/*
 * Orders layout boxes by the x coordinate of their origin, smallest first.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Comparator;

public class LayoutBoxComparator implements Comparator
   {

    public  int compare(Object box1, Object box2)
        {
        Coords p1   = ((LayoutBox) box1).origin();
        Coords p2   = ((LayoutBox) box2).origin();
        double diff = p1.x - p2.x;
        // The cast truncates toward zero, so origins at 10.4 and 10.9 compare as equal.
        int xVal    = (int) diff;

        return xVal;
        }
    }
