/*
 * Collects custom-color children in arrival order. A namespace-0 child with ordinal 865 is
 * appended to custClr, and every other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCustomColorList extends ElementHandlerDefault {

    public CTCustomColorList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public List<CTCustomColor> custClr;

    /**
     * custClr is created lazily on the first append and stays null when no custom color was
     * attached. Repeated children are all retained, in order.
     */
    public void setCustClr(CTCustomColor val) {
        if(custClr == null)
            custClr = new ArrayList<CTCustomColor>();
        custClr.add(val);
    }


    @Override
    public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 865:
                    setCustClr((CTCustomColor)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
