/*
 * Handler that collects three child handlers rather than attributes. As each child is attached,
 * attachChild checks the child's namespace id and element ordinal and stores it in the matching
 * typed field. Any other child goes to the default handler. Each field stays null until its child
 * arrives, and a repeated child replaces the earlier one.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTApplicationNonVisualDrawingProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTContentPartNonVisual extends ElementHandlerDefault{

    public CTNonVisualInkContentPartProperties cNvContentPartPr;

    public void setCNvContentPartPr(CTNonVisualInkContentPartProperties cNvContentPartPr){
        this.cNvContentPartPr = cNvContentPartPr;
    }

    public CTNonVisualDrawingProps cNvPr;

    public void setCNvPr(CTNonVisualDrawingProps cNvPr){
        this.cNvPr = cNvPr;
    }

    public CTApplicationNonVisualDrawingProps nvPr;

    public void setNvPr(CTApplicationNonVisualDrawingProps nvPr){
        this.nvPr = nvPr;
    }

    public CTContentPartNonVisual(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }


    @Override
    public void attachChild(IElementHandler eh) {

        // Assumes every child is an ElementHandlerDefault. This cast, and the typed cast in each
        // case, throws ClassCastException if the handler has another type.
        if (((ElementHandlerDefault)eh).namespaceId==50){
            // Dispatch is on the enum ordinal, so the case numbers depend on the declaration order
            // of ElementNames. Reordering that enum would send children to the wrong field or to
            // the default path. Example: a child with namespace 50 and ordinal 636 is cast and
            // stored in cNvPr.
            switch (((ElementHandlerDefault)eh).elementId.ordinal()){
                case 630:
                    setCNvContentPartPr((CTNonVisualInkContentPartProperties)eh);
                    break;
                case 636:
                    setCNvPr((CTNonVisualDrawingProps)eh);
                    break;
                case 1802:
                    setNvPr((CTApplicationNonVisualDrawingProps)eh);
                    break;
                default:
                    super.attachChild(eh);
                    break;
            }
        }else {
            super.attachChild(eh);
        }
    }

}
