/*
 * Keeps the picture handler for a picture bullet. attachChild stores the namespace-0 child with
 * the blip ordinal in the blip field and passes every other child to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTextBlipBullet extends ElementHandlerDefault {
    public CTBlip blip;

    public CTTextBlipBullet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBlip(CTBlip val) {
        blip = val;
    }

    @Override
    public void attachChild(IElementHandler child) {
        // A second matching child replaces the first, because setBlip just assigns.
        if (((ElementHandlerDefault) child).namespaceId == 0) {
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 552:
                setBlip((CTBlip)child);
                return;
            }
        }
        super.attachChild(child);
    }
}
