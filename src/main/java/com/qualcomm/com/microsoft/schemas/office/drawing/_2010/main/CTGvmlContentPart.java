/*
 * Builds a content part element like the chart-drawing CTContentPart, but for namespace id 41 and
 * with no nvPr child. startElement takes bwMode and id from the attributes, and attachChild keeps
 * the extension list, the non-visual part properties and the transform. Children outside those
 * three namespace-41 ordinals go to the superclass, and unset fields remain null.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBlackWhiteMode;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGvmlContentPart extends ElementHandlerDefault
{
    public CTOfficeArtExtensionList extLst = null;
    public CTGvmlContentPartNonVisual nvContentPartPr = null;
    public CTTransform2D xfrm = null;
    public STBlackWhiteMode bwMode = null;
    public String id = null;

    public CTGvmlContentPart(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList extLst)
    {
        this.extLst = extLst;
    }

    public void setNvContentPartPr(CTGvmlContentPartNonVisual nvContentPartPr)
    {
        this.nvContentPartPr = nvContentPartPr;
    }

    public void setXfrm(CTTransform2D xfrm)
    {
        this.xfrm = xfrm;
    }

    public void setBwMode(STBlackWhiteMode bwMode)
    {
        this.bwMode = bwMode;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * bwMode is converted with STBlackWhiteMode.fromValue while id is kept as text; both are set
     * before the superclass handles the element.
     */
    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
        String bwMode = this.getValue(attrs, "bwMode");
        if (bwMode != null)
            this.setBwMode(STBlackWhiteMode.fromValue(bwMode));
        String id = this.getValue(attrs, "id");
        if (id != null)
            this.setId(id);
        super.startElement(uri, localName, name, attrs);
    }

    /**
     * For example, a child with namespace id 41 and ordinal 1797 must be a
     * CTGvmlContentPartNonVisual, or the cast throws ClassCastException. It is stored in
     * nvContentPartPr and never reaches the superclass.
     */
    public void attachChild(IElementHandler elementHandler)
    {
        if (((ElementHandlerDefault) elementHandler).namespaceId == 41)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) elementHandler).elementId.ordinal())
            {
            case 1170:
                this.setExtLst((CTOfficeArtExtensionList) elementHandler);
                return;
            case 1797:
                this.setNvContentPartPr((CTGvmlContentPartNonVisual) elementHandler);
                return;
            case 2843:
                this.setXfrm((CTTransform2D) elementHandler);
                return;
            }

        }
        super.attachChild(elementHandler);
    }

}
