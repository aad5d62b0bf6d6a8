/*
 * Pairs a color mapping with a color scheme. For a namespace-0 child, attachChild stores ordinal
 * 743 in clrMap and ordinal 747 in clrScheme. Any other child goes to the base class, and a
 * repeated child replaces the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTColorSchemeAndMapping extends ElementHandlerDefault {

    public CTColorSchemeAndMapping(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public CTColorMapping clrMap;
    public CTColorScheme clrScheme;

    public void setClrMap(CTColorMapping val) {
        clrMap = val;
    }

    public void setClrScheme(CTColorScheme val) {
        clrScheme = val;
    }


    @Override
    public void attachChild(IElementHandler eh) {
        // The casts assume the child is an ElementHandlerDefault and, for a matched ordinal, the
        // subtype named in that case.
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 743:
                    setClrMap((CTColorMapping)eh);
                    return;

                case 747:
                    setClrScheme((CTColorScheme)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
