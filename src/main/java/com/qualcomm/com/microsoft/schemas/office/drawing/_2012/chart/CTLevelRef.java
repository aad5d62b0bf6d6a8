/*
 * Reads an sqref child into the sqref string: in attachChild, a child with namespace id 44 and the
 * sqref element id supplies its getCDATA text, and all other children go on to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTLevelRef extends ElementHandlerDefault {

    public String sqref;

    public CTLevelRef(int namespaceId, ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void setSqref(String val) {
        sqref = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                // Matching works on the enum ordinal, so ID_sqref must equal the ordinal of the
                // ElementNames value held by the sqref child handler.
                case ElementNames.ID_sqref:
                    setSqref(((ElementHandlerDefault)eh).getCDATA());
                    return;
            }
        }
        super.attachChild(eh);
    }
}
