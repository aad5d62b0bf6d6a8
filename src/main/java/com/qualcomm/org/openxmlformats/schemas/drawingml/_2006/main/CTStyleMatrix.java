package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds the four style lists and the name attribute of a style matrix. Unlike the lists, name is a
 * String taken straight from the attribute without conversion.
 */
public  class CTStyleMatrix extends ElementHandlerDefault
{
    public CTFillStyleList fillStyleLst;
    public CTLineStyleList lnStyleLst;
    public CTEffectStyleList effectStyleLst;
    public CTBackgroundFillStyleList bgFillStyleLst;
    /**
     * The constructor's name parameter is an ElementNames handed to super, not stored in this
     * field. This field stays null until setName is called, which startElement does only when a
     * name attribute is present.
     */
    public String name; 

    public CTStyleMatrix(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setBgFillStyleLst
//
//  Purpose:  This method sets the value of the bgFillStyleLst member variable.
//========================================================================

    public void setBgFillStyleLst(CTBackgroundFillStyleList val)
    {
        this.bgFillStyleLst = val;
    }
//========================================================================
//  METHOD:   setEffectStyleLst
//
//  Purpose:  This method sets the value of the effectStyleLst member variable.
//========================================================================

    public void setEffectStyleLst(CTEffectStyleList val)
    {
        this.effectStyleLst = val;
    }
//========================================================================
//  METHOD:   setFillStyleLst
//
//  Purpose:  This method sets the value of the fillStyleLst member variable.
//========================================================================

    public void setFillStyleLst(CTFillStyleList val)
    {
        this.fillStyleLst = val;
    }
//========================================================================
//  METHOD:   setLnStyleLst
//
//  Purpose:  This method sets the value of the lnStyleLst member variable.
//========================================================================

    public void setLnStyleLst(CTLineStyleList val)
    {
        this.lnStyleLst = val;
    }

//========================================================================
//  METHOD:   setName
//
//  Purpose:  This method sets the value of the name member variable.
//========================================================================

    public void setName(String name)
    {
        this.name = name;
    }

    public void startElement(final String uri, final String localName,
        final String qName, final Attributes attributes) throws SAXException
    {
        String value = getValue (attributes, "name");
        if (value != null)
        {
            setName(value);
        }


        super.startElement(uri, localName, qName, attributes);
    }



    /**
     * The local ElementNames name shadows the String field name. Within this method, name is the
     * child's element id, not the matrix name.
     */
    public void attachChild(IElementHandler child)
    {
        int namespace = ((ElementHandlerDefault)child).namespaceId;
        ElementNames name = ((ElementHandlerDefault)child).elementId;
        if (namespace == 0)
        {
            // case labels are ElementNames ordinals
            switch (name.ordinal())
            {
                // A later list of the same kind replaces an earlier one, because each setter
                // overwrites.
                case 530:
                    setBgFillStyleLst((CTBackgroundFillStyleList)child);
                    return;
                case 1116:
                    setEffectStyleLst((CTEffectStyleList)child);
                    return;
                case 1207:
                    setFillStyleLst((CTFillStyleList)child);
                    return;
                case 1593:
                    setLnStyleLst((CTLineStyleList)child);
                    return;
            }
        }
        // Unlisted ordinals and other namespaces are handed to the base handler.
        super.attachChild(child);
    }



}
