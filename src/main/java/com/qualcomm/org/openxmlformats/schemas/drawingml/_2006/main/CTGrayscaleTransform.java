package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

// Purpose: Grayscale effect transformation.
public class CTGrayscaleTransform extends ElementHandlerDefault {

    /**
     * This type adds no state of its own. Attributes and children fall through to the inherited
     * handling.
     */
    public CTGrayscaleTransform(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    // CT_GrayscaleTransform has no attributes.
    
    // CT_GrayscaleTransform has no child elements.

}
