/*
 * Collects five flag children of one element into separate CTBooleanFalse fields. The parser calls
 * attachChild with each finished child handler. Ordinals 1092 through 1096 of namespace 37 map to
 * the five setters, and any other child goes to the base class's attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPivotOptions extends ElementHandlerDefault {
    /**
     * Each of these five fields stays null unless attachChild receives the matching child, so null
     * means the child never arrived.
     */
    public CTBooleanFalse dropZoneCategories;

    public void setDropZoneCategories(CTBooleanFalse val) {
        this.dropZoneCategories = val;
    }

    public CTBooleanFalse dropZoneData;

    public void setDropZoneData(CTBooleanFalse val) {
        this.dropZoneData = val;
    }

    public CTBooleanFalse dropZoneFilter;

    public void setDropZoneFilter(CTBooleanFalse val) {
        this.dropZoneFilter = val;
    }

    public CTBooleanFalse dropZoneSeries;

    public void setDropZoneSeries(CTBooleanFalse val) {
        this.dropZoneSeries = val;
    }

    public CTBooleanFalse dropZonesVisible;

    public void setDropZonesVisible(CTBooleanFalse val) {
        this.dropZonesVisible = val;
    }

    public CTPivotOptions(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void attachChild(IElementHandler eh) {
        // children of namespace 37 are dispatched by their ElementNames ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 37) {
            // The case labels are enum ordinals, so they depend on the declaration order of
            // ElementNames. Adding or moving a constant ahead of them shifts the numbers and
            // misroutes these children without any error.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1092:
                    setDropZoneCategories((CTBooleanFalse) eh);
                    return;
                case 1093:
                    setDropZoneData((CTBooleanFalse) eh);
                    return;
                case 1094:
                    setDropZoneFilter((CTBooleanFalse) eh);
                    return;
                case 1095:
                    setDropZoneSeries((CTBooleanFalse) eh);
                    return;
                case 1096:
                    setDropZonesVisible((CTBooleanFalse) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
