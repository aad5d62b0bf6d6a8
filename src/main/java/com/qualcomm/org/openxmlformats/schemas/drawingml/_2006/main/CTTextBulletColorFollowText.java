/*
 * Adds no fields or parsing to ElementHandlerDefault. It only gives this element its own type for
 * the namespace and element id passed in.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTTextBulletColorFollowText extends ElementHandlerDefault {
    
    public CTTextBulletColorFollowText(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
}
