/*
 * Stores the series child under this element (namespace 44, ordinal 2227) as a CTAreaSer. Any
 * other child is passed to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaSer;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredAreaSer extends ElementHandlerDefault {

    public CTAreaSer ser;

    public CTFilteredAreaSer(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setSer(final CTAreaSer value) {
        ser = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // A matching child is cast to CTAreaSer, so whatever built the handler for ordinal 2227
        // must have made a CTAreaSer, or the cast throws ClassCastException.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2227:
                    // A second series child replaces the first.
                    setSer((CTAreaSer)eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
