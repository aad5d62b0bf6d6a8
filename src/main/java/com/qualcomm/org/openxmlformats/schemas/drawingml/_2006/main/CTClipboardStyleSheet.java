/*
 * Holds two child handlers of a parsed element, a CTColorMapping and a CTBaseStyles, which
 * attachChild picks out of namespace 0 by ElementNames ordinal. There is no startElement override,
 * so this class reads none of the element's attributes, and any other child is passed to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTClipboardStyleSheet extends ElementHandlerDefault {

    public CTColorMapping clrMap;
    public CTBaseStyles themeElements;


    public CTClipboardStyleSheet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setClrMap(CTColorMapping val) {
        this.clrMap = val;
    }

    public void setThemeElements(CTBaseStyles val) {
        this.themeElements = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 743:
                    setClrMap((CTColorMapping) eh);
                    return;

                case 2610:
                    setThemeElements((CTBaseStyles) eh);
                    return;

            }
        }
        super.attachChild(eh);
    }
}
