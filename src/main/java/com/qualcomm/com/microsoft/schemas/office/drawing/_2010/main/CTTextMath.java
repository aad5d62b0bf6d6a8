/*
 * Handles its element entirely through the inherited default handling and adds no fields or
 * attribute parsing of its own.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTTextMath extends ElementHandlerDefault {

    public CTTextMath(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

}
