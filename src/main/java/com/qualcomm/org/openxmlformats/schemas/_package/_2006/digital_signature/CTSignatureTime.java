/*
 * Fills two text fields from the CDATA of child elements instead of from attributes. The class
 * does not override startElement, so no attribute is read.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.digital_signature;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSignatureTime extends ElementHandlerDefault {
    public String format;
    public String _value;

    public CTSignatureTime(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setFormat(String val) {
        this.format = val;
    }

    public void setValue(String val) {
        this._value = val;
    }

    @Override
    public void attachChild(IElementHandler child) {
        // children are matched by their ElementNames ordinal
        if (((ElementHandlerDefault)child).namespaceId == 22) { switch (((ElementHandlerDefault)child).elementId.ordinal()) {
        case 67:
            this.setFormat(((ElementHandlerDefault)child).getCDATA());
            return;
        case 322:
            this.setValue(((ElementHandlerDefault)child).getCDATA());
            return;
        default:
            break;
        } }
        super.attachChild(child);
    }

}
