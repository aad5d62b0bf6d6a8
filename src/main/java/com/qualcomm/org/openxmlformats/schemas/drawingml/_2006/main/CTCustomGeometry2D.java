/*
 * Assembles a custom geometry from child handlers. attachChild stores six kinds of namespace-0
 * children in their fields by element-id ordinal and forwards the rest to the base class. Two of
 * them, avLst and gdLst, share the CTGeomGuideList type and are told apart only by ordinal, 480
 * versus 1321.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTCustomGeometry2D extends ElementHandlerDefault {

    public CTCustomGeometry2D(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    /**
     * Each field holds the last matching child or null. None of them accumulates, so a repeated
     * child overwrites the earlier one.
     */
    public CTAdjustHandleList ahLst;
    public CTGeomGuideList avLst;
    public CTConnectionSiteList cxnLst;
    public CTGeomGuideList gdLst;
    public CTPath2DList pathLst;
    public CTGeomRect rect;

    public void setAhLst(CTAdjustHandleList val) {
        ahLst = val;
    }

    public void setAvLst(CTGeomGuideList val) {
        avLst = val;
    }

    public void setCxnLst(CTConnectionSiteList val) {
        cxnLst = val;
    }

    public void setGdLst(CTGeomGuideList val) {
        gdLst = val;
    }

    public void setPathLst(CTPath2DList val) {
        pathLst = val;
    }

    public void setRect(CTGeomRect val) {
        rect = val;
    }


    @Override
    public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 378:
                    setAhLst((CTAdjustHandleList)eh);
                    return;

                // Because the guide-list type is shared, the ordinal alone decides whether a list
                // becomes avLst or gdLst. Swapping these two cases would swap the two lists
                // without any cast error.
                case 480:
                    setAvLst((CTGeomGuideList)eh);
                    return;

                case 900:
                    setCxnLst((CTConnectionSiteList)eh);
                    return;

                case 1321:
                    setGdLst((CTGeomGuideList)eh);
                    return;

                case 1884:
                    setPathLst((CTPath2DList)eh);
                    return;

                case 2080:
                    setRect((CTGeomRect)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
