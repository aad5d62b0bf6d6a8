/*
 * Keeps the namespace-44 child with ordinal 672 as its category data source. Any other child goes
 * to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxDataSource;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFilteredCategoryTitle extends ElementHandlerDefault {

    /**
     * Null until that child is attached; a repeated child overwrites it.
     */
    public CTAxDataSource cat;

    public CTFilteredCategoryTitle(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setCat(final CTAxDataSource value) {
        cat = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // eh must be an ElementHandlerDefault for the id checks. On a match it must also be a
        // CTAxDataSource, or the cast throws.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 672:
                    setCat((CTAxDataSource)eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
