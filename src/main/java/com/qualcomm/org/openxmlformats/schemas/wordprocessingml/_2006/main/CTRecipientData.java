package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRecipientData extends ElementHandlerDefault {

    /*

        Elements handled by this class:

        active CT_OnOff
        column CT_DecimalNumber
        uniqueTag Base64Binary

    */

    public CTOnOff active;
    public CTDecimalNumber column;
    public Base64Binary uniqueTag;

    public CTRecipientData(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }

    public void setActive(CTOnOff val) {
        active = val;
    }

    public void setColumn(CTDecimalNumber val) {
        column = val;
    }

    public void setUniqueTag(Base64Binary val) {
        uniqueTag = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 367:
                    // The cast requires the handler for this ordinal to be a CTOnOff; a handler of
                    // another type would throw ClassCastException.
                    setActive((CTOnOff) eh);
                    break;
                case 789:
                    setColumn((CTDecimalNumber) eh);
                    break;
                case 2719:
                    setUniqueTag((Base64Binary) eh);
                    break;
                default:
                    // Namespace 35 children with other ordinals fall back to default handling.
                    super.attachChild(eh);
            }

            return;
        }
        // Children from other namespaces bypass the switch entirely.
        super.attachChild(eh);
    }
}
