/*
 * Accumulates connection-site children in arrival order. attachChild appends each namespace-0
 * child with ordinal 898 to cxn and passes every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTConnectionSiteList extends ElementHandlerDefault {

    public CTConnectionSiteList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public List<CTConnectionSite> cxn;

    /**
     * The list is created on the first append, so cxn is null rather than empty when the element
     * had no matching children. Duplicates are all kept, in order.
     */
    public void setCxn(CTConnectionSite val) {
        if(cxn == null)
            cxn = new ArrayList<CTConnectionSite>();
        cxn.add(val);
    }


    @Override
    public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 898:
                    setCxn((CTConnectionSite)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
