package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds the parsed children and the bwMode attribute of a shape-properties element. Every field
 * starts null and stays null when its child or attribute is absent, so readers must null-check
 * each one.
 */
public  class CTShapeProperties extends ElementHandlerDefault
{
    public CTBlipFillProperties blipFill;
    public CTOfficeArtExtensionList extLst;
    public CTLineProperties ln;
    public CTShape3D sp3D;
    /**
     * Each fill kind has its own field, and setting one leaves the others as they were, so more
     * than one fill field can be non-null after parsing.
     */
    public CTSolidColorFillProperties solidFill;
    public CTTransform2D xfrm;
    public CTEffectContainer effectDag;
    public CTGradientFillProperties gradFill;
    public CTGroupFillProperties grpFill;
    public CTEffectList effectLst;
    public CTNoFillProperties noFill;
    public CTPresetGeometry2D prstGeom;
    public CTPatternFillProperties pattFill;
    public CTScene3D scene3D;
    public CTCustomGeometry2D custGeom;
    /**
     * Null unless the element carries a bwMode attribute.
     */
    public STBlackWhiteMode bwMode; 

    public CTShapeProperties(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setBlipFill
//
//  Purpose:  This method sets the value of the blipFill member variable.
//========================================================================

    public void setBlipFill(CTBlipFillProperties val)
    {
        this.blipFill = val;
    }
//========================================================================
//  METHOD:   setCustGeom
//
//  Purpose:  This method sets the value of the custGeom member variable.
//========================================================================

    public void setCustGeom(CTCustomGeometry2D val)
    {
        this.custGeom = val;
    }
//========================================================================
//  METHOD:   setEffectDag
//
//  Purpose:  This method sets the value of the effectDag member variable.
//========================================================================

    public void setEffectDag(CTEffectContainer val)
    {
        this.effectDag = val;
    }
//========================================================================
//  METHOD:   setEffectLst
//
//  Purpose:  This method sets the value of the effectLst member variable.
//========================================================================

    public void setEffectLst(CTEffectList val)
    {
        this.effectLst = val;
    }
//========================================================================
//  METHOD:   setExtLst
//
//  Purpose:  This method sets the value of the extLst member variable.
//========================================================================

    public void setExtLst(CTOfficeArtExtensionList val)
    {
        this.extLst = val;
    }
//========================================================================
//  METHOD:   setGradFill
//
//  Purpose:  This method sets the value of the gradFill member variable.
//========================================================================

    public void setGradFill(CTGradientFillProperties val)
    {
        this.gradFill = val;
    }
//========================================================================
//  METHOD:   setGrpFill
//
//  Purpose:  This method sets the value of the grpFill member variable.
//========================================================================

    public void setGrpFill(CTGroupFillProperties val)
    {
        this.grpFill = val;
    }
//========================================================================
//  METHOD:   setLn
//
//  Purpose:  This method sets the value of the ln member variable.
//========================================================================

    public void setLn(CTLineProperties val)
    {
        this.ln = val;
    }
//========================================================================
//  METHOD:   setNoFill
//
//  Purpose:  This method sets the value of the noFill member variable.
//========================================================================

    public void setNoFill(CTNoFillProperties val)
    {
        this.noFill = val;
    }
//========================================================================
//  METHOD:   setPattFill
//
//  Purpose:  This method sets the value of the pattFill member variable.
//========================================================================

    public void setPattFill(CTPatternFillProperties val)
    {
        this.pattFill = val;
    }
//========================================================================
//  METHOD:   setPrstGeom
//
//  Purpose:  This method sets the value of the prstGeom member variable.
//========================================================================

    public void setPrstGeom(CTPresetGeometry2D val)
    {
        this.prstGeom = val;
    }
//========================================================================
//  METHOD:   setScene3D
//
//  Purpose:  This method sets the value of the scene3D member variable.
//========================================================================

    public void setScene3D(CTScene3D val)
    {
        this.scene3D = val;
    }
//========================================================================
//  METHOD:   setSolidFill
//
//  Purpose:  This method sets the value of the solidFill member variable.
//========================================================================

    public void setSolidFill(CTSolidColorFillProperties val)
    {
        this.solidFill = val;
    }
//========================================================================
//  METHOD:   setSp3D
//
//  Purpose:  This method sets the value of the sp3D member variable.
//========================================================================

    public void setSp3D(CTShape3D val)
    {
        this.sp3D = val;
    }
//========================================================================
//  METHOD:   setXfrm
//
//  Purpose:  This method sets the value of the xfrm member variable.
//========================================================================

    public void setXfrm(CTTransform2D val)
    {
        this.xfrm = val;
    }

//========================================================================
//  METHOD:   setBwMode
//
//  Purpose:  This method sets the value of the bwMode member variable.
//========================================================================

    public void setBwMode(STBlackWhiteMode bwMode)
    {
        this.bwMode = bwMode;
    }

    public void startElement(final String uri, final String localName,
        final String qName, final Attributes attributes) throws SAXException
    {
        // Attributes are read before handing on to super.startElement. A missing bwMode attribute
        // leaves the field as it was.
        String value = getValue (attributes, "bwMode");
        if (value != null)
        {
            setBwMode(STBlackWhiteMode.fromValue(value));
        }


        super.startElement(uri, localName, qName, attributes);
    }




    /**
     * Routes a finished child handler to its field by element ordinal. A second child with the
     * same ordinal replaces the first, since every setter overwrites.
     */
    public void attachChild(IElementHandler child)
    {
        int namespace = ((ElementHandlerDefault)child).namespaceId;
        ElementNames name = ((ElementHandlerDefault)child).elementId;
        // Only namespace 0 children are matched here. Anything in another namespace, or with an
        // ordinal not listed, goes to super.attachChild.
        if (namespace == 0)
        {
            // case labels are ElementNames ordinals
            switch (name.ordinal())
            {
                // These labels depend on the declaration order of ElementNames. Adding or
                // reordering constants there shifts the ordinals and sends children to the wrong
                // setter or to super. Each cast assumes the handler built for that ordinal has the
                // matching class; otherwise a ClassCastException is thrown.
                case 553:
                    setBlipFill((CTBlipFillProperties)child);
                    // Returning keeps a matched child from also reaching super.attachChild.
                    return;
                case 870:
                    setCustGeom((CTCustomGeometry2D)child);
                    return;
                case 1111:
                    setEffectDag((CTEffectContainer)child);
                    return;
                case 1113:
                    setEffectLst((CTEffectList)child);
                    return;
                case 1170:
                    setExtLst((CTOfficeArtExtensionList)child);
                    return;
                case 1327:
                    setGradFill((CTGradientFillProperties)child);
                    return;
                case 1358:
                    setGrpFill((CTGroupFillProperties)child);
                    return;
                case 1584:
                    setLn((CTLineProperties)child);
                    return;
                case 1747:
                    setNoFill((CTNoFillProperties)child);
                    return;
                case 1885:
                    setPattFill((CTPatternFillProperties)child);
                    return;
                case 2012:
                    setPrstGeom((CTPresetGeometry2D)child);
                    return;
                case 2196:
                    setScene3D((CTScene3D)child);
                    return;
                case 2354:
                    setSolidFill((CTSolidColorFillProperties)child);
                    return;
                case 2364:
                    setSp3D((CTShape3D)child);
                    return;
                case 2843:
                    setXfrm((CTTransform2D)child);
                    return;
            }
        }
        super.attachChild(child);
    }



    /**
     * Builds the handler for a child element. Only ordinal 2843 in namespace 0 is constructed
     * here, as a CTTransform2D, the class attachChild casts that ordinal to. All other children
     * are built by super.createChild, and the casts in attachChild rely on it returning the
     * matching classes.
     */
    public IElementHandler createChild(int namespaceID, ElementNames elementName)
    {
        if (namespaceID == 0)
        {
            // case labels are ElementNames ordinals
            switch (elementName.ordinal())
            {
                case 2843:
                    // The namespace is passed as 0 so that attachChild's namespace check matches
                    // this child later.
                    return new CTTransform2D(0, elementName);
            }
        }
        return super.createChild(namespaceID, elementName);
    }

}
