package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

// Purpose: Group Fill
public class CTGroupFillProperties extends ElementHandlerDefault {

    /**
     * This type holds no state of its own. Everything is left to the inherited handling.
     */
    public CTGroupFillProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    // CT_GroupFillProperties has no attributes.
    
    // CT_GroupFillProperties has no child elements.

}
