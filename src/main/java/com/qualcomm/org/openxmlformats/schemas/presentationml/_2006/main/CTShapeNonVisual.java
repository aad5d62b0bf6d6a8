/*
 * Groups a shape's three non-visual property children as a SAX handler tree is built. Only
 * attachChild is overridden: it matches namespace id 24 with ordinals 636, 637 and 1802 and stores
 * those children in typed fields. All other children, every attribute and all child creation are
 * left to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Non-Visual Properties for a Shape.
 *
 * This element specifies all non-visual properties for a shape.
 *
 */
@SuppressWarnings("unused")
public class CTShapeNonVisual  extends ElementHandlerDefault
{

    /**
     * Child fields, assigned only by attachChild; a repeated child replaces the earlier one, and
     * an absent one leaves null.
     */
    public CTNonVisualDrawingProps cNvPr;
    public CTNonVisualDrawingShapeProps cNvSpPr;
    public CTApplicationNonVisualDrawingProps nvPr;

    public CTShapeNonVisual( int nsId, ElementNames elementId )
    {
        super( nsId, elementId );
    }

    public void setCNvPr(CTNonVisualDrawingProps val) {
        cNvPr = val;
    }
    public void setCNvSpPr(CTNonVisualDrawingShapeProps val) {
        cNvSpPr = val;
    }
    public void setNvPr(CTApplicationNonVisualDrawingProps val) {
        nvPr = val;
    }

    @Override
    public void attachChild(IElementHandler child)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault) child).namespaceId == 24) {
            // The ordinals follow ElementNames declaration order, so reordering that enum would
            // change which field a child lands in.
            switch( ((ElementHandlerDefault) child).elementId.ordinal() ) {
                case 636:  setCNvPr((CTNonVisualDrawingProps)child); return;
                case 637:  setCNvSpPr((CTNonVisualDrawingShapeProps)child); return;
                case 1802: setNvPr((CTApplicationNonVisualDrawingProps)child); return;
                // Unlisted ordinals fall through to super.attachChild.
                default: break;
            }
        }
        super.attachChild(child);
    }
}
