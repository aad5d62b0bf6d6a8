/*
 * Collects one content part element. startElement reads the bwMode and id attributes, and
 * attachChild takes finished child handlers and keeps four of them in typed fields: the extension
 * list, the non-visual part properties, the application non-visual properties and the transform. A
 * child is kept only when it carries namespace id 39 and one of four element ordinals; every other
 * child goes on to the superclass attachChild. Fields start null and stay null when the attribute
 * or child is absent.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBlackWhiteMode;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTContentPart extends ElementHandlerDefault
{
    public CTOfficeArtExtensionList extLst = null;
    public CTContentPartNonVisual nvContentPartPr = null;
    public CTApplicationNonVisualDrawingProps nvPr = null;
    public CTTransform2D xfrm = null;
    /**
     * Parsed from the raw bwMode text through STBlackWhiteMode.fromValue; null when the attribute
     * is missing.
     */
    public STBlackWhiteMode bwMode = null;
    public String id = null;

    public CTContentPart(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList extLst)
    {
        this.extLst = extLst;
    }

    public void setNvContentPartPr(CTContentPartNonVisual nvContentPartPr)
    {
        this.nvContentPartPr = nvContentPartPr;
    }

    public void setNvPr(CTApplicationNonVisualDrawingProps nvPr)
    {
        this.nvPr = nvPr;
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
     * Every child must be an ElementHandlerDefault, since both the namespace test and the switch
     * cast to it. For example, a child with namespace id 39 and ordinal 2843 is cast to
     * CTTransform2D and stored in xfrm, and the method returns without calling the superclass. The
     * same ordinal under namespace id 41 skips the switch and reaches super.attachChild. A second
     * matching child of one kind overwrites the first.
     */
    public void attachChild(IElementHandler elementHandler)
    {
        if (((ElementHandlerDefault) elementHandler).namespaceId == 39)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) elementHandler).elementId.ordinal())
            {
            case 1170:
                this.setExtLst((CTOfficeArtExtensionList) elementHandler);
                // Returning here keeps a handled child away from the superclass attachChild.
                return;
            case 1797:
                this.setNvContentPartPr((CTContentPartNonVisual) elementHandler);
                return;
            case 1802:
                this.setNvPr((CTApplicationNonVisualDrawingProps) elementHandler);
                return;
            case 2843:
                this.setXfrm((CTTransform2D) elementHandler);
                return;
            }

        }
        super.attachChild(elementHandler);
    }

}
