/*
 * Builds and stores a line series child. createChild makes a CTLineSer for namespace 44, ordinal
 * 2227. attachChild casts that same handler back once the parser attaches it and keeps it in ser.
 * Other elements go to the base createChild and attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLineSer;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredLineSer extends ElementHandlerDefault {

    /**
     * Null until the series child is attached; if several are attached, the last one wins.
     */
    public CTLineSer ser;

    public CTFilteredLineSer(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setSer(final CTLineSer value) {
        ser = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // The cast to CTLineSer holds because createChild below builds this handler with that type
        // for the same namespace and ordinal.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2227:
                    setSer((CTLineSer)eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(final int namespaceId, final ElementNames elementName) {
        if (namespaceId == 44) {
            switch (elementName.ordinal()) {
                case 2227:
                    // Creating the handler in namespace 44 lets its namespaceId pass the check in
                    // attachChild.
                    return new CTLineSer(44, elementName);
                default:
                    break;
            }
        }

        return super.createChild(namespaceId, elementName);
    }
}
