package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds a style reference: the idx attribute plus color children. The color routing matches
 * CTSolidColorFillProperties ordinal for ordinal.
 */
public  class CTStyleMatrixReference extends ElementHandlerDefault
{
    public CTSRgbColor srgbClr;
    public CTPresetColor prstClr;
    public CTScRgbColor scrgbClr;
    public CTSchemeColor schemeClr;
    public CTSystemColor sysClr;
    public CTHslColor hslClr;
    /**
     * Stays 0 when the attribute is absent, so a missing idx reads the same as idx 0.
     */
    public long idx; 

    public CTStyleMatrixReference(int namespaceID, ElementNames name)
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

//========================================================================
//  METHOD:   setIdx
//
//  Purpose:  This method sets the value of the idx member variable.
//========================================================================

    public void setIdx(long idx)
    {
        this.idx = idx;
    }

    public void startElement(final String uri, final String localName,
        final String qName, final Attributes attributes) throws SAXException
    {
        // idx is the only attribute read here. It is parsed with getlong and set before the base
        // handler runs.
        String value = getValue (attributes, "idx");
        if (value != null)
        {
            setIdx(getlong(value));
        }


        super.startElement(uri, localName, qName, attributes);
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
                // Each color kind has its own field, and a later color of the same kind overwrites
                // the earlier one. Setting one kind leaves the others as they were, so several can
                // be non-null at once. The labels shift if ElementNames is reordered.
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
        // Unlisted ordinals and other namespaces fall through to the base handler.
        super.attachChild(child);
    }



}
