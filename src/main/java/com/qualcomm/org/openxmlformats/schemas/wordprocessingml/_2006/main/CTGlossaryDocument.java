package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Specifies The Contents Of A Glossary Document Part.
 */
public class CTGlossaryDocument extends CTDocumentBase {

    /**
     * Only docParts is handled here; other document-level children go to CTDocumentBase.
     */
    public CTDocParts docParts;

    /**
     * CTGlossaryDocument constructor.
     */
    public CTGlossaryDocument(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets DocParts.
     */
    public void setDocParts(CTDocParts val) {
        docParts = val;
    }

    /**
     * Method is used to attach element handler of child element to current element handler object.
     */
    @Override
    public void attachChild(IElementHandler eh) {

        // child elements are matched by namespace id and ElementNames ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                // The cast assumes CTDocParts is created for this ordinal, since this class does
                // not override createChild.
                case 1067:
                    setDocParts((CTDocParts) eh);
                    return;

                default:
                    break;
            }
        }
        // Delegation lets the inherited document-base children be attached.
        super.attachChild(eh);
    }
}
