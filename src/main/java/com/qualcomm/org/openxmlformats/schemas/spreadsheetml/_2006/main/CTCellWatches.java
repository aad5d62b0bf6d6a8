/*
 * Aggregates CTCellWatch children into a list. It reads no attributes, so it overrides only
 * attachChild and leaves startElement to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCellWatches extends ElementHandlerDefault {
    public List<CTCellWatch> cellWatch;

    public CTCellWatches(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Because of lazy allocation, cellWatch is null, not empty, when no matching child was
     * attached.
     */
    public void setCellWatch(CTCellWatch val) { if(cellWatch==null) cellWatch=new ArrayList<>(); cellWatch.add(val); }

    public void attachChild(IElementHandler eh) {

        // The cast to ElementHandlerDefault assumes every child handler extends it; any other
        // IElementHandler would throw ClassCastException here.
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 692 : {
                    this.setCellWatch((CTCellWatch)eh);
                    break;
                }
                default : {
                    super.attachChild(eh);
                    break;
                }
            }
        } else {
            super.attachChild(eh);
        }
    }
}
