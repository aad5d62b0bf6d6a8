/*
 * Collects repeated namespace-44 children with ordinal 678 into a list, in the order they are
 * attached. Every other child goes to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCategoryFilterExceptions extends ElementHandlerDefault {

    /**
     * Null until the first matching child arrives, never an empty list, so readers must check for
     * null first.
     */
    public List<CTCategoryFilterException> categoryFilterException;

    public CTCategoryFilterExceptions(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setCategoryFilterException(final CTCategoryFilterException value) {
        // The first add creates the list and later adds append to it. Three matching children give
        // a list of size three in document order, with duplicates kept.
        if (categoryFilterException == null) {
            categoryFilterException = new ArrayList<CTCategoryFilterException>();
        }

        categoryFilterException.add(value);
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 678:
                    setCategoryFilterException((CTCategoryFilterException)eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
