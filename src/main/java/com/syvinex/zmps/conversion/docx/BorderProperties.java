/*
 * Fills the layout border properties from a WordprocessingML border element, a VML-style border
 * element, or explicit values. Each setter copies only the attributes that are present and leaves
 * the others as they were.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBorder;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STBorder;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

public class BorderProperties extends com.syvinex.zmps.conversion.layout.BorderProperties
{
    /**
     * Constructor
     *
     * @param obj
     */
    public BorderProperties (CTBorder obj)
    {
        set (obj);
    }

    /**
     * Constructor
     */
    public BorderProperties () { }

    /**
     * Constructor
     *
     * @param obj
     */
    public BorderProperties (com.qualcomm.com.microsoft.schemas.office.word.CTBorder obj)
    {
        set (obj);
    }

    /**
     * A shadow value that contains "t" marks the border shadowed; any other value leaves the
     * existing flag unchanged.
     */
    private void set (com.qualcomm.com.microsoft.schemas.office.word.CTBorder obj)
    {
        if (obj != null) {
            if (obj.width != null) {
                width = obj.width.intValue ();
            }

            if (obj.type != null) {
                type = ST_Parsers.getSTBorderType (obj.type);
            }

            if (obj.shadow != null && obj.shadow.value().contains("t")) {
                shadowed = true;
            }
        }
    }

    public final void set (CTBorder obj)
    {

        if (obj != null) {
            // For a NONE border the colour, size and shadow are skipped, but the border type is
            // still taken from val at the end.
            if (obj.val != STBorder.NONE) {
                if (obj.color != null) {
                    rgb = obj.color.getInt ();
                    // A negative colour value is clamped to 0, so rgb is never below 0 after a
                    // colour is read.
                    if (rgb < 0) {
                        rgb = 0;
                    }
                }

                if (obj.sz != null) {
                    width = obj.sz.intValue ();
                }

                if (obj.shadow != null) {
                    shadowed = obj.shadow.booleanValue();
                }
            }

            // The type is set even for a NONE border, so a border with no visible line still
            // overrides an earlier type.
            type = ST_Parsers.getValue(obj.val);
        }
    }

    /**
     * Set the properties of a single section of border.
     *
     * @param w
     * @param t
     * @param r
     */
    public void set (double w, int t, int r)
    {
        // Overwrites width, type and colour together but leaves the shadow flag as it was.
        width = w;
        type = t;
        rgb = r;
    }

}
