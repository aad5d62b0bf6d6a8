/*
 * Declares no fields or overrides, so all attributes, children and events for this element are
 * left to ElementHandlerDefault under the constructor's namespace and element id.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AlphaCeilingEffect
 * -- ---------------------------------------------------------------------
 */
public class CTAlphaCeilingEffect extends ElementHandlerDefault {
    
    public CTAlphaCeilingEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

}
