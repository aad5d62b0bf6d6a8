/*
 * Adds no fields or overrides to ElementHandlerDefault, so an element parsed with it records
 * nothing beyond what the base class keeps.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTEmpty extends ElementHandlerDefault {
    public CTEmpty(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
}
