/*
 * Handles an element with no attributes or children of its own. Everything, including child
 * attachment, is inherited from ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTComplementTransform extends ElementHandlerDefault {

    public CTComplementTransform(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

}
