/*
 * Creates and keeps a radar series child. createChild makes a CTRadarSer for namespace 44, ordinal
 * 2227. When the parser attaches it, attachChild casts it back and stores it in ser. Other
 * elements go to the base handler in both methods.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarSer;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredRadarSer extends ElementHandlerDefault {

    /**
     * Null until the series child is attached; each new one overwrites the last.
     */
    public CTRadarSer ser;

    public CTFilteredRadarSer(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setSer(final CTRadarSer value) {
        ser = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // The CTRadarSer cast matches because createChild below makes the ordinal 2227 handler
        // with that type. eh must also be an ElementHandlerDefault.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2227:
                    setSer((CTRadarSer)eh);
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
                    // Built in namespace 44 so that its namespaceId passes attachChild's check.
                    return new CTRadarSer(44, elementName);
                default:
                    break;
            }
        }

        return super.createChild(namespaceId, elementName);
    }
}
