/*
 * Wraps a single name list: attachChild stores the child labelled NameList and hands anything else
 * to the base handler, like CTNameOrCorporateType without the corporate text.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNameType extends ElementHandlerDefault {

    public CTNameListType nameList;

    public CTNameType(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setNameList(CTNameListType val) {
        nameList = val;
    }

    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 10) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // The cast assumes createChild produced a CTNameListType; a second NameList child
                // overwrites the first.
                case 109: // NameList
                    setNameList((CTNameListType) eh);
                    return;
            }
        }

        super.attachChild(eh);
    }

}
