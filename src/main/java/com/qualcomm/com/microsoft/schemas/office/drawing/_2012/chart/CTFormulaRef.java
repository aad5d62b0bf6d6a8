/*
 * Captures the text of an sqref child: attachChild takes a child in namespace id 44 whose element
 * id is sqref, copies its getCDATA text into sqref, and passes every other child to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFormulaRef extends ElementHandlerDefault {

    /**
     * Null until an sqref child is attached; a later sqref child overwrites an earlier one.
     */
    public String sqref;

    public CTFormulaRef(int namespaceId, ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void setSqref(String val) {
        sqref = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                case ElementNames.ID_sqref:
                    setSqref(((ElementHandlerDefault)eh).getCDATA());
                    return;
            }
        }
        super.attachChild(eh);
    }
}
