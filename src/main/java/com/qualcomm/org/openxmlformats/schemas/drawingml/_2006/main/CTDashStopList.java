/*
 * Keeps dash-stop children in the order attachChild receives them. Namespace-0 children with
 * ordinal 1097 are appended to ds, and all others go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDashStopList extends ElementHandlerDefault {

    public CTDashStopList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public List<CTDashStop> ds;

    /**
     * The list is allocated on first use, so ds is null for an element with no matching children.
     * Order and duplicates are preserved.
     */
    public void setDs(CTDashStop val) {
        if(ds == null)
            ds = new ArrayList<CTDashStop>();
        ds.add(val);
    }


    @Override
    public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1097:
                    setDs((CTDashStop)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
