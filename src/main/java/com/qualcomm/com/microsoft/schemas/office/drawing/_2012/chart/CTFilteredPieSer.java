/*
 * Creates and then keeps a pie series child. createChild returns a CTPieSer for namespace 44,
 * ordinal 2227, and attachChild receives that object later and stores it in ser. Other namespaces
 * and ordinals fall through to the base class in both methods.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPieSer;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredPieSer extends ElementHandlerDefault {

    /**
     * Null until the series child is attached; a later one replaces it.
     */
    public CTPieSer ser;

    public CTFilteredPieSer(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setSer(final CTPieSer value) {
        ser = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // Matches only the ordinal that createChild builds as a CTPieSer, so the cast below agrees
        // with the created type.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2227:
                    setSer((CTPieSer)eh);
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
                    // The handler is created in namespace 44 so that attachChild's namespace check
                    // accepts it.
                    return new CTPieSer(44, elementName);
                default:
                    break;
            }
        }

        return super.createChild(namespaceId, elementName);
    }
}
