package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Holds the color child of a solid fill. Each color kind has its own field, and setting one leaves
 * the others alone. Readers should check every field rather than assume exactly one is set.
 */
public  class CTSolidColorFillProperties extends ElementHandlerDefault
{
    public CTSRgbColor srgbClr;
    public CTPresetColor prstClr;
    public CTScRgbColor scrgbClr;
    public CTSchemeColor schemeClr;
    public CTSystemColor sysClr;
    public CTHslColor hslClr;

    public CTSolidColorFillProperties(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setHslClr
//
//  Purpose:  This method sets the value of the hslClr member variable.
//========================================================================

    public void setHslClr(CTHslColor val)
    {
        this.hslClr = val;
    }
//========================================================================
//  METHOD:   setPrstClr
//
//  Purpose:  This method sets the value of the prstClr member variable.
//========================================================================

    public void setPrstClr(CTPresetColor val)
    {
        this.prstClr = val;
    }
//========================================================================
//  METHOD:   setSchemeClr
//
//  Purpose:  This method sets the value of the schemeClr member variable.
//========================================================================

    public void setSchemeClr(CTSchemeColor val)
    {
        this.schemeClr = val;
    }
//========================================================================
//  METHOD:   setScrgbClr
//
//  Purpose:  This method sets the value of the scrgbClr member variable.
//========================================================================

    public void setScrgbClr(CTScRgbColor val)
    {
        this.scrgbClr = val;
    }
//========================================================================
//  METHOD:   setSrgbClr
//
//  Purpose:  This method sets the value of the srgbClr member variable.
//========================================================================

    public void setSrgbClr(CTSRgbColor val)
    {
        this.srgbClr = val;
    }
//========================================================================
//  METHOD:   setSysClr
//
//  Purpose:  This method sets the value of the sysClr member variable.
//========================================================================

    public void setSysClr(CTSystemColor val)
    {
        this.sysClr = val;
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
                // These ordinal-to-color labels are the same ones used in CTStyleMatrixReference,
                // so both break together if ElementNames is reordered. A later color of the same
                // kind overwrites the earlier one.
                case 1423:
                    setHslClr((CTHslColor)child);
                    return;
                case 2010:
                    setPrstClr((CTPresetColor)child);
                    return;
                case 2202:
                    setSchemeClr((CTSchemeColor)child);
                    return;
                case 2204:
                    setScrgbClr((CTScRgbColor)child);
                    return;
                case 2392:
                    setSrgbClr((CTSRgbColor)child);
                    return;
                case 2487:
                    setSysClr((CTSystemColor)child);
                    return;
            }
        }
        // Children with other ordinals or namespaces are passed to the base handler rather than
        // stored here.
        super.attachChild(child);
    }



}
