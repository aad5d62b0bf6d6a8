/*
 * Represents an element that holds no data of its own; it only passes its namespace and element
 * identifiers to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTEmptyElement extends ElementHandlerDefault {
    public CTEmptyElement(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
}
