/*
 * Handles its element with no fields or overrides, so attributes and children are processed only
 * by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTGammaTransform extends ElementHandlerDefault{

    public CTGammaTransform(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
}
