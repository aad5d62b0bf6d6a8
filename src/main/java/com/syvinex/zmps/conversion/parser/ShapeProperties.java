/*
 * Carries the per-shape data needed beyond the shape anchor: picture and text box numbers, text,
 * header and footer roles, ruler, drawing settings, group origin and a raw byte buffer. The copy
 * constructor duplicates the ruler and both drawing objects through their own copy() methods and
 * copies buf into a new array, so a copy does not share the buffer.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.layout.DrawingProperties;

// properties of shapes that require context outside of the shape anchor
// copy constructor makes copies of arrays

public class ShapeProperties
{
    /**
     * -1 means no picture.
     */
    public int blipNum       = -1;
    public int textBoxNum    = -1; // index into list of textboxes in parent slide for this shape's textbox
    public int textID;
    public String text;

    public boolean isDatetime   = false;
    public boolean isSlidenumber = false;
    public boolean isFooter = false;
    public boolean isHeader = false;
    
    public PptLayout.Ruler ruler = null;

    public boolean textEmitted = false;
    public boolean shapeEmitted = false;
    
    public DrawingProperties drawing;
    /**
     * Null unless set elsewhere; copies keep null as null.
     */
    public DrawingProperties master = null;

    public int groupOriginLeft;
    public int groupOriginTop;
    public int groupOriginRight;
    public int groupOriginBottom;

    public byte[] buf;

    public ShapeProperties()
    {
        drawing = new DrawingProperties();
    }

    public ShapeProperties(DrawingProperties dp)
    {
        drawing = dp;
    }

    public ShapeProperties(ShapeProperties copy)
    {
        blipNum = copy.blipNum;
        textBoxNum = copy.textBoxNum;
        textID = copy.textID;
        text = copy.text;
        isSlidenumber = copy.isSlidenumber;
        isDatetime = copy.isDatetime;
        isFooter = copy.isFooter;
        isHeader = copy.isHeader;

        if(copy.ruler==null)
            ruler = null;
        else
            ruler = copy.ruler.copy();

        groupOriginLeft = copy.groupOriginLeft;
        groupOriginTop = copy.groupOriginTop;
        groupOriginRight = copy.groupOriginRight;
        groupOriginBottom  = copy.groupOriginBottom;

        if(copy.drawing==null)
            drawing = null;
        else
            drawing = copy.drawing.copy();

        if(copy.master==null)
            master = null;
        else
            master = copy.master.copy();

        if(copy.buf!=null)
        {
            // Always null in a new object, so a fresh array of the same length is made.
            if(buf==null)
                buf = new byte[copy.buf.length];
            System.arraycopy(copy.buf,0,buf,0,copy.buf.length);
        }
    }
    public ShapeProperties copy()
    {
        return new ShapeProperties(this);
    }
}
