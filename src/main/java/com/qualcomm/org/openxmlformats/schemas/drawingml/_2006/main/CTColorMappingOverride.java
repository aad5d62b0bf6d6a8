/*
 * Holds two alternative children of one parsed element. Ordinal 1651 is stored as a CTEmptyElement
 * in masterClrMapping, and ordinal 1855 is stored as a full CTColorMapping in overrideClrMapping.
 * Nothing here stops both from being set when both children appear, so whoever reads this object
 * has to check which field is non-null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTColorMappingOverride extends ElementHandlerDefault {

    public CTEmptyElement masterClrMapping;
    public CTColorMapping overrideClrMapping;


    public CTColorMappingOverride(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setMasterClrMapping(CTEmptyElement val) {
        this.masterClrMapping = val;
    }

    public void setOverrideClrMapping(CTColorMapping val) {
        this.overrideClrMapping = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // Any other ordinal, or a child outside namespace 0, is handed to the base class.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1651:
                    setMasterClrMapping((CTEmptyElement) eh);
                    return;

                case 1855:
                    setOverrideClrMapping((CTColorMapping) eh);
                    return;

            }
        }
        super.attachChild(eh);
    }
}
