/*
 * Holds a corporate name as plain text and a structured name list, each filled in by attachChild
 * as the matching child finishes parsing.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNameOrCorporateType extends ElementHandlerDefault {

    public String corporate;
    public CTNameListType nameList;

    public CTNameOrCorporateType(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCorporate(String val) {
        corporate = val;
    }

    public void setNameList(CTNameListType val) {
        nameList = val;
    }

    public void attachChild(IElementHandler eh) {
        // Both fields can end up set if both children appear; a repeated child replaces the
        // earlier value.
        if (((ElementHandlerDefault) eh).namespaceId == 10) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 36: // Corporate
                    // Only the child's text from getCDATA is kept, not the handler itself.
                    setCorporate(((ElementHandlerDefault) eh).getCDATA());
                    return;
                case 109: // NameList
                    setNameList((CTNameListType) eh);
                    return;
            }
        }

        super.attachChild(eh);
    }

}
