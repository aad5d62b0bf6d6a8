/*
 * Holds the val attribute of one frame-layout element, converted to an STFrameLayout by fromValue
 * as the element opens; the field stays null when the attribute is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFrameLayout extends ElementHandlerDefault {
    public STFrameLayout val;

    public CTFrameLayout(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(STFrameLayout val) {
        this.val = val;
    }

    /**
     * A missing val skips the setter, so any earlier value stays in place.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "val");
        if(attrVal != null)
            setVal(STFrameLayout.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }


}
