/*
 * Holds a metafile pen, records itself as the current pen when selected, and translates its style
 * into line settings for layout.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.layout.LineProperties;

class Pen extends MetaGraphicObject 
{
    /**
     * Several names share the value 0, so a zero style is treated as solid in setLineStyle.
     */
    final static int PS_COSMETIC = 0x00000;
    final static int PS_ENDCAP_ROUND = 0x00000;
    final static int PS_JOIN_ROUND = 0x00000;
    final static int PS_SOLID = 0x00000;
    final static int PS_DASH = 0x00001;
    final static int PS_DOT = 0x00002;
    final static int PS_DASHDOT = 0x00003;
    final static int PS_DASHDOTDOT = 0x00004;
    final static int PS_NULL = 0x00005;
    final static int PS_INSIDEFRAME = 0x00006;
    final static int PS_USERSTYLE = 0x00007;
    final static int PS_ALTERNATE = 0x00008;
    final static int PS_ENDCAP_SQUARE = 0x00100;
    final static int PS_ENDCAP_FLAT = 0x00200;
    final static int PS_JOIN_BEVEL = 0x01000;
    final static int PS_JOIN_MITER = 0x02000;
    final static int PS_GEOMETRIC = 0x10000;

    int penStyle;
    int penColor;
    boolean stateActive = true;
    int penWidth;

    private int penNumber;

    /**
     * Shared by all pens; each constructor takes the next value as penNumber.
     */
    static int penCount = 0;
    
    Pen(int style, int color)
    {
        penNumber = penCount++;
        penStyle = style;
        penColor = color;
    }

    /**
     * A pen with no line; color and width stay 0.
     */
    Pen()
    {
        penNumber = penCount++;
        penStyle = PS_NULL;
    }

    @Override
    public void setCurrentGraphicObject(MetaFile mf)
    {
        // Stored both on the metafile and in its current context.
        mf.currentPen = this;
        mf.getCurrentContext().pen = this;
    }

    public void setLineStyle(LineProperties line)
    {
        line.lineWidth = penWidth;
        // The switch compares the whole style value, so one style with an added bit such as 0x0201
        // matches no case and only the width is set.
        switch(penStyle)
        {
        case PS_SOLID: 
            line.lineJoinStyle = 2;
            line.lineEndCapStyle = 0;
            line.lineType = 0;
            break;
        case PS_DASH:
            line.lineDashing=1;
            break;
        case PS_DOT:
            line.lineDashing=2;
            break;
        case PS_DASHDOT:
            line.lineDashing=3;
            break;
        case PS_DASHDOTDOT:
            line.lineDashing=4;
            break;
        case PS_NULL: 
            line.noLine = true;
            break;
        case PS_ENDCAP_SQUARE:
            line.lineEndCapStyle=1;
            break;
        case PS_ENDCAP_FLAT:
            line.lineEndCapStyle=2;
            break;
        case PS_JOIN_BEVEL:
            line.lineJoinStyle=0;
            break;
        case PS_JOIN_MITER:
            line.lineJoinStyle=1;
            break;
        }
    }
}
