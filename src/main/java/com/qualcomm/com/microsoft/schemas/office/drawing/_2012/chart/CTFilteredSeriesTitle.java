/*
 * Keeps the namespace-44 child with ordinal 2683 as its text source. Any other child is passed to
 * the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTx;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredSeriesTitle extends ElementHandlerDefault {

    /**
     * Null until that child is attached; a repeated child overwrites it.
     */
    public CTTx tx;

    public CTFilteredSeriesTitle(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setTx(final CTTx value) {
        tx = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // eh must be an ElementHandlerDefault for the id checks. On a match it must also be a
        // CTTx, or the cast throws ClassCastException.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2683:
                    setTx((CTTx)eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
