/*
 * Keeps the one fillRect child of this element: attachChild stores a child whose namespace and
 * name ordinal match, and passes every other child on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public  class CTStretchInfoProperties extends ElementHandlerDefault
{
    public CTRelativeRect fillRect;

    public CTStretchInfoProperties(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setFillRect
//
//  Purpose:  This method sets the value of the fillRect member variable.
//========================================================================

    public void setFillRect(CTRelativeRect val)
    {
        this.fillRect = val;
    }





    public void attachChild(IElementHandler child)
    {
        int namespace = ((ElementHandlerDefault)child).namespaceId;
        ElementNames name = ((ElementHandlerDefault)child).elementId;
        // Only namespace 0 children are checked, and the match compares the enum ordinal with a
        // fixed number, so the label is right only while ElementNames keeps its order; a second
        // fillRect overwrites the first.
        if (namespace == 0)
        {
            // case labels are ElementNames ordinals
            switch (name.ordinal())
            {
                case 1205:
                    setFillRect((CTRelativeRect)child);
                    return;
            }
        }
        super.attachChild(child);
    }



}
