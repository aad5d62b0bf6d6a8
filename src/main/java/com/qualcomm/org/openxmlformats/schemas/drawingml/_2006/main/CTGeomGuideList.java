/*
 * Collects gd child elements, each handled as a CTGeomGuide, into a list in the order attachChild
 * receives them. Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTGeomGuideList extends ElementHandlerDefault{

    public List<CTGeomGuide> gd;

    public CTGeomGuideList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Because the list is created lazily, gd is null, not an empty list, for an element with no
     * guides.
     */
    public void setGd(CTGeomGuide val) {
        if (this.gd == null)
            gd = new ArrayList<CTGeomGuide>();
        this.gd.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // A namespace-0 gd child that is not a CTGeomGuide throws ClassCastException at the cast.
        if (((ElementHandlerDefault)eh).namespaceId == 0x0)
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case ElementNames.ID_gd:
                setGd((CTGeomGuide)eh);
                return;
            }
        super.attachChild(eh);
    }
}
