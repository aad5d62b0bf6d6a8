/*
 * Adds nothing to ElementHandlerDefault. It only passes the namespace id and element id through,
 * so the superclass handles every event for this element.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AlphaFloorEffect
 * -- ---------------------------------------------------------------------
 */
public class CTAlphaFloorEffect extends ElementHandlerDefault {
    
    public CTAlphaFloorEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

}
