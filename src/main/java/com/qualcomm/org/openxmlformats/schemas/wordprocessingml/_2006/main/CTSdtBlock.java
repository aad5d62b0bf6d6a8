/*
 * Collects the three parts of a block-level structured document tag, namely properties, end
 * properties and content, each into its own field. attachChild picks the field by ElementNames
 * ordinal in namespace 35 and passes any other child to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

// Block-level structured document tag
public class CTSdtBlock extends ElementHandlerDefault {

    /**
     * Each field stays null until its child arrives; a repeated child replaces the earlier one.
     */
    public CTSdtPr sdtPr;
    public CTSdtEndPr sdtEndPr;
    public CTSdtContentBlock sdtContent;
    // constructor 
    public CTSdtBlock(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setSdtContent(CTSdtContentBlock sdtContent) {
        this.sdtContent = sdtContent;
    }

    public void setSdtEndPr(CTSdtEndPr sdtEndPr) {
        this.sdtEndPr = sdtEndPr;
    }

    public void setSdtPr(CTSdtPr sdtPr) {
        this.sdtPr = sdtPr;
    }

    @Override
    public void attachChild(IElementHandler child) {

        // dispatching based on namespace and element id (ElementNames ordinal)
        if (((ElementHandlerDefault) child).namespaceId == 35) {
            // Ordinal 2207 must carry a CTSdtContentBlock handler, or the cast throws
            // ClassCastException. This class does not override createChild, so which handler is
            // built is decided by the base class.
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {

                case 2207:
                    setSdtContent((CTSdtContentBlock) child);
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
}
