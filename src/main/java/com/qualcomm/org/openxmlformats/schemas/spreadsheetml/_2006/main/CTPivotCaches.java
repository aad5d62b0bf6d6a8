/*
 * Accumulates the pivot cache children of one element. attachChild appends each child with ordinal
 * 1927 in namespace 28 to pivotCache and passes every other child to the base class. No attributes
 * are read, because startElement is inherited unchanged.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPivotCaches extends ElementHandlerDefault {
    public List<CTPivotCache> pivotCache;

    public CTPivotCaches(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Allocates the list on first use, so pivotCache is null, not empty, when no child arrived.
     */
    public void setPivotCache(CTPivotCache val) {
        if (this.pivotCache == null) {
            this.pivotCache = new ArrayList<CTPivotCache>();
        }
        pivotCache.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 1927:
                setPivotCache((CTPivotCache) eh);

                return;

            default:
                break;
            }
        }
        super.attachChild(eh);
    }
}
