/*
 * Collects two children in namespace id 44: the f child's character data goes into f, and the
 * dlblRangeCache child is kept as the whole CTStrData handler rather than as text. Children that
 * match neither, or come from another namespace, go to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSeriesDataLabelsRange extends ElementHandlerDefault {

    public String f;
    /**
     * Holds the child handler object itself, so its parsed contents stay reachable through it;
     * null until a dlblRangeCache child arrives.
     */
    public com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrData dlblRangeCache;

    public CTSeriesDataLabelsRange(int namespaceId, ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void setDlblRangeCache(com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrData val) {
        dlblRangeCache = val;
    }

    public void setF(String val) {
        f = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                case ElementNames.ID_dlblRangeCache:
                    // Requires the handler built for dlblRangeCache to be a CTStrData; otherwise
                    // the cast throws ClassCastException.
                    setDlblRangeCache((com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrData) eh);
                    return;
                case ElementNames.ID_f:
                    setF(((ElementHandlerDefault)eh).getCDATA());
                    return;
            }
        }
        super.attachChild(eh);
    }
}
