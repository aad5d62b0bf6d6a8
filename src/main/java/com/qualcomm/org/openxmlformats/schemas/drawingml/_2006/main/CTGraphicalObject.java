/*
 * Receives the handler built for a graphical object element and keeps one typed child. When a
 * namespace-0 child with ElementNames ordinal 1330 is attached, it is stored in graphicData; any
 * other child goes to the ElementHandlerDefault handling.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

// Purpose: Graphical object.
public class CTGraphicalObject extends ElementHandlerDefault {

    public CTGraphicalObjectData graphicData;
    
    public CTGraphicalObject(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setGraphicData(CTGraphicalObjectData val) {
        graphicData = val;
    }
    
    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // Matching by ordinal ties this switch to the declaration order of the ElementNames
            // constants, so reordering that enum changes which child lands in graphicData.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1330: setGraphicData((CTGraphicalObjectData)eh); return;
                default: break;
            }
        }
        super.attachChild(eh);
    }
    
}
