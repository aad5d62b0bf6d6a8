/*
 * Creates and then keeps a bar series child. createChild builds a CTBarSer for namespace 44,
 * ordinal 2227. When the parser attaches that handler, attachChild casts it back and stores it in
 * ser. Other elements fall through to the base createChild and attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBarSer;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredBarSer extends ElementHandlerDefault {

    /**
     * Null until the series child is attached; a later one overwrites it.
     */
    public CTBarSer ser;

    public CTFilteredBarSer(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setSer(final CTBarSer value) {
        ser = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // The CTBarSer cast matches because createChild below builds this handler as a CTBarSer
        // for the same namespace and ordinal.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2227:
                    setSer((CTBarSer)eh);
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
                    // The literal 44 equals namespaceId here because the check above has just
                    // passed.
                    return new CTBarSer(44, elementName);
                default:
                    break;
            }
        }

        return super.createChild(namespaceId, elementName);
    }
}
