/*
 * Handles an element whose one recognised child, at ordinal 2370 in namespace 36, is a
 * CTGroupShape stored in spTree. Any other child is passed to the base class attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDrawing extends ElementHandlerDefault {
    public CTGroupShape spTree;

    public void setSpTree(CTGroupShape val) {
        this.spTree = val;
    }

    public CTDrawing(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void attachChild(IElementHandler eh) {
        // children of namespace 36 are dispatched by their ElementNames ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 36) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // The cast assumes the handler made for this ordinal is a CTGroupShape; any other
                // type here throws ClassCastException.
                case 2370:
                    setSpTree((CTGroupShape) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
