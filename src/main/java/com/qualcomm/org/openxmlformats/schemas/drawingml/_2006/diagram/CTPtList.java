/*
 * Gathers child handlers with ordinal 2016 in namespace 4 into the pt list in the order they are
 * attached, and passes every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPtList extends ElementHandlerDefault {

    /**
     * Null until the first matching child arrives, so an element with no such children leaves it
     * null rather than empty.
     */
    public List<CTPt> pt;

    /* constructors */
    public CTPtList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPt(CTPt val) {
        if(null == pt) pt = new ArrayList<CTPt>();
        pt.add( val);
    }

    @Override
    public void attachChild( IElementHandler eh) {
        if ( ((ElementHandlerDefault)eh).namespaceId == 4) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 2016:
                    setPt( (CTPt)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh); // make sure to call base
    }
}
