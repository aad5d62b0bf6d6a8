package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

// Purpose: Grayscale Effect (conversts colors to corresponding graysale)
public class CTGrayscaleEffect extends ElementHandlerDefault {

    /**
     * This type adds no state of its own. Attributes and children fall through to the inherited
     * handling.
     */
    public CTGrayscaleEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    // CT_GrayscaleEffect has no attributes.
    
    // CT_GrayscaleEffect has no child elements.

}
