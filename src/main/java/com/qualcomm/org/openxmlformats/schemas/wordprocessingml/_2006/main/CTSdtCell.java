/*
 * Uses the same three-field layout as CTSdtBlock but for cells: attachChild stores properties, end
 * properties and cell content by namespace 35 ordinal, and createChild makes sure that ordinal
 * 2207 in namespace 35 is built as a CTSdtContentCell. The pairing matters because attachChild
 * casts the ordinal 2207 child to CTSdtContentCell, so the two switches must stay in step.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

// Cell-level structured document tag
public class CTSdtCell extends ElementHandlerDefault {

    /**
     * Each field is null until its child is attached; a second child with the same ordinal
     * overwrites the first.
     */
    public CTSdtPr sdtPr;
    public CTSdtEndPr sdtEndPr;
    public CTSdtContentCell sdtContent;
    // constructor 
    public CTSdtCell(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setSdtContent(CTSdtContentCell val) {
        sdtContent = val;
    }

    public void setSdtEndPr(CTSdtEndPr val) {
        sdtEndPr = val;
    }

    public void setSdtPr(CTSdtPr val) {
        sdtPr = val;
    }

    @Override
    public void attachChild(IElementHandler child) {

        // dispatching based on namespace and element id (ElementNames ordinal)
        if (((ElementHandlerDefault) child).namespaceId == 35) {
            // Other namespaces and ordinals, such as ordinal 2207 in namespace 16, fall through to
            // super.attachChild.
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {

                case 2207:
                    setSdtContent((CTSdtContentCell) child);
                    return;
                case 2208:
                    setSdtEndPr((CTSdtEndPr) child);
                    return;
                case 2209:
                    setSdtPr((CTSdtPr) child);
                    return;

            }
        }

        // let the base class handle the default cases
        super.attachChild(child);

    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {

        // choice support for Namespace 35
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {

// CTSdtContentCell
                case 2207:
                    // Passes 35 as a literal, which equals namespaceId inside this branch.
                    return new CTSdtContentCell(35, elementId);

            }
        }

        // let the base class handle the default cases
        return super.createChild(namespaceId, elementId);

    }
}
