/*
 * Holds four child parts of one element: a header/footer, a CTRelId for legacyDrawingHF, page
 * margins and page setup. Each arrives through attachChild, which picks the field from namespace
 * id 1 and the element-id ordinal and overwrites any earlier value.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPrintSettings
    extends ElementHandlerDefault
{
    public CTHeaderFooter headerFooter; // element
    public CTRelId legacyDrawingHF; // element
    public CTPageMargins pageMargins; // element
    public CTPageSetup pageSetup; // element

    public CTPrintSettings (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setHeaderFooter (CTHeaderFooter val) {
        headerFooter = val;
    }

    public void setLegacyDrawingHF (CTRelId val) {
        legacyDrawingHF = val;
    }

    public void setPageMargins (CTPageMargins val) {
        pageMargins = val;
    }

    public void setPageSetup (CTPageSetup val) {
        pageSetup = val;
    }

    /**
     * There are no list fields here, so duplicate children keep only the last one attached.
     * Children from other namespaces or with unknown ordinals go to the base attachChild.
     */
    public void attachChild (IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 1) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal ()) {
                case 1384: {
                    setHeaderFooter ((CTHeaderFooter) eh);
                    return;
                }
                case 1547: {
                    // The cast requires the handler for this ordinal to be a CTRelId; any other
                    // type throws ClassCastException.
                    setLegacyDrawingHF ((CTRelId) eh);
                    return;
                }
                case 1868: {
                    setPageMargins ((CTPageMargins) eh);
                    return;
                }
                case 1870: {
                    setPageSetup ((CTPageSetup) eh);
                    return;
                }
            }
        }

        super.attachChild (eh);
    }
}
