/*
 * Pairs creation and attachment for a scatter series child. createChild builds a CTScatterSer for
 * namespace 44, ordinal 2227, and attachChild receives that same object later and keeps it in ser.
 * Every other namespace or ordinal is delegated to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterSer;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredScatterSer extends ElementHandlerDefault {

    /**
     * Holds the most recently attached series child; null if none arrived.
     */
    public CTScatterSer ser;

    public CTFilteredScatterSer(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setSer(final CTScatterSer value) {
        ser = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // The cast to CTScatterSer relies on createChild below having made the ordinal 2227
        // handler with that type.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2227:
                    setSer((CTScatterSer)eh);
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
                    // The literal 44 matches namespaceId here, so attachChild's namespace check
                    // will accept the new handler.
                    return new CTScatterSer(44, elementName);
                default:
                    break;
            }
        }

        return super.createChild(namespaceId, elementName);
    }
}
