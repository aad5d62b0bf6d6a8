/*
 * Adds nothing to ElementHandlerDefault beyond a constructor. It only gives this element its own
 * type for the namespace and element id passed in.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTTextBulletTypefaceFollowText extends ElementHandlerDefault {
    
    public CTTextBulletTypefaceFollowText(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
}
