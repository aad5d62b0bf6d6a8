/*
 * Collects gs children, each handled as a CTGradientStop, into a list in the order attachChild
 * receives them. Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTGradientStopList extends ElementHandlerDefault{

    public List<CTGradientStop> gs;

    public CTGradientStopList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created on the first stop, so gs is null, not empty, when no stops were
     * attached. Duplicate stops are all kept.
     */
    public void setGs(CTGradientStop val) {
        if (this.gs == null)
            gs = new ArrayList<CTGradientStop>();
        this.gs.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 0x0)
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case ElementNames.ID_gs:
                setGs((CTGradientStop)eh);
                return;
            }
        super.attachChild(eh);
    }
}
