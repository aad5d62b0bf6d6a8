/*
 * Writes the x, y, width and height attributes of a rectangle element. The four-int constructor
 * turns left, top, right and bottom edges into origin and size. It also stores the centre as a "cx
 * cy" string, which the base getTransform uses as the centre of rotation.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.zmps.conversion.layout.Coords;

public class SVGERect extends SVGEShapes
{
    public SVGERect()
    {
    }
    public SVGERect(int l, int t, int r, int b)
    {
        // This sets the field directly rather than calling setOriginal, so the scale factors are
        // not applied. For example, l=10, t=20, r=50, b=60 gives size 40x40 and centerpoint "30
        // 40".
        this.original = new Coords(l,t);
        this.size = new Coords(r-l,b-t);
        centerpoint = Integer.toString(l+((int)this.size.x/2)) + " " +
                Integer.toString(t+((int)this.size.y/2));
    }
    
    public String getCoords(int ox, int oy, int sw, int sh)
    {
        String ss  = " x=" + '\"' + SVGUtil.int2str(ox) + SVGUtil.quoteEnd +
                " y=" + '\"' + SVGUtil.int2str(oy) + SVGUtil.quoteEnd +
                " width=" + '\"' + SVGUtil.int2str(sw) + SVGUtil.quoteEnd +
                " height=" + '\"' + SVGUtil.int2str(sh) + SVGUtil.quoteEnd;
        return ss;
    }
    public String getCoords()
    {
        // Needs original and size to be set first; any fraction in either is dropped.
        return getCoords((int)this.original.x,(int)this.original.y,(int)this.size.x,(int)this.size.y);
    }
}
