/*
 * Collects the header children of a list element: attachChild appends each namespace 4 child with
 * ordinal 2441 to styleDefHdr and passes everything else to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTStyleDefinitionHeaderLst extends ElementHandlerDefault {
    /**
     * Null until the first header is attached, then grows by one per matching child in arrival
     * order.
     */
    public List<CTStyleDefinitionHeader> styleDefHdr;

    public CTStyleDefinitionHeaderLst(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setStyleDefHdr(CTStyleDefinitionHeader val) {
        if (styleDefHdr == null) {
            styleDefHdr = new ArrayList<CTStyleDefinitionHeader>();
        }
        styleDefHdr.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // There is no createChild override, so the header handlers are built by the superclass;
        // the cast needs them to be CTStyleDefinitionHeader.
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 4:
                // cases are ElementNames ordinals
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case 2441:
                        setStyleDefHdr((CTStyleDefinitionHeader) eh);
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
