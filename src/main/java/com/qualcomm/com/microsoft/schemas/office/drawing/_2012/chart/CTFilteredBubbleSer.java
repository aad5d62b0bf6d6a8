/*
 * Pairs creation and attachment for a bubble series child. createChild returns a CTBubbleSer for
 * namespace 44, ordinal 2227, and attachChild later receives that object and keeps it in ser. Any
 * other namespace or ordinal goes to the base class in both methods.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleSer;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredBubbleSer extends ElementHandlerDefault {

    /**
     * Holds the last attached series child; null if none arrived.
     */
    public CTBubbleSer ser;

    public CTFilteredBubbleSer(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setSer(final CTBubbleSer value) {
        ser = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // Relies on createChild having made the ordinal 2227 handler as a CTBubbleSer, so the cast
        // below matches. eh must also be an ElementHandlerDefault.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2227:
                    setSer((CTBubbleSer)eh);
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
                    // Builds the handler in namespace 44 so that its namespaceId satisfies the
                    // check in attachChild.
                    return new CTBubbleSer(44, elementName);
                default:
                    break;
            }
        }

        return super.createChild(namespaceId, elementName);
    }
}
