package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Holds the four style references of a shape style. lnRef, fillRef and effectRef share one class,
 * so only the element ordinal in attachChild tells which field a child belongs to.
 */
public  class CTShapeStyle extends ElementHandlerDefault
{
    public CTStyleMatrixReference lnRef;
    public CTStyleMatrixReference fillRef;
    public CTStyleMatrixReference effectRef;
    public CTFontReference fontRef;

    public CTShapeStyle(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setEffectRef
//
//  Purpose:  This method sets the value of the effectRef member variable.
//========================================================================

    public void setEffectRef(CTStyleMatrixReference val)
    {
        this.effectRef = val;
    }
//========================================================================
//  METHOD:   setFillRef
//
//  Purpose:  This method sets the value of the fillRef member variable.
//========================================================================

    public void setFillRef(CTStyleMatrixReference val)
    {
        this.fillRef = val;
    }
//========================================================================
//  METHOD:   setFontRef
//
//  Purpose:  This method sets the value of the fontRef member variable.
//========================================================================

    public void setFontRef(CTFontReference val)
    {
        this.fontRef = val;
    }
//========================================================================
//  METHOD:   setLnRef
//
//  Purpose:  This method sets the value of the lnRef member variable.
//========================================================================

    public void setLnRef(CTStyleMatrixReference val)
    {
        this.lnRef = val;
    }





    public void attachChild(IElementHandler child)
    {
        int namespace = ((ElementHandlerDefault)child).namespaceId;
        ElementNames name = ((ElementHandlerDefault)child).elementId;
        if (namespace == 0)
        {
            // case labels are ElementNames ordinals
            switch (name.ordinal())
            {
                // Because three of these references share a type, swapping their ordinals would
                // still compile and cast cleanly. It would, however, store each reference in the
                // wrong field. A later child with the same ordinal overwrites the earlier one.
                case 1114:
                    setEffectRef((CTStyleMatrixReference)child);
                    return;
                case 1206:
                    setFillRef((CTStyleMatrixReference)child);
                    return;
                case 1274:
                    setFontRef((CTFontReference)child);
                    return;
                case 1591:
                    setLnRef((CTStyleMatrixReference)child);
                    return;
            }
        }
        // Children in other namespaces or with unlisted ordinals are left to the base handler.
        super.attachChild(child);
    }



}
