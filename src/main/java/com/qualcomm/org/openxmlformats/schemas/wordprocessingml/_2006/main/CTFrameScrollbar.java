/*
 * Holds the val attribute of one frame scrollbar element, converted to an STFrameScrollbar by
 * fromValue as the element opens; the field stays null when the attribute is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFrameScrollbar extends ElementHandlerDefault {
    public STFrameScrollbar val;

    public CTFrameScrollbar(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(STFrameScrollbar val) {
        this.val = val;
    }

    /**
     * Only a present val is converted and stored, and the base handler runs after the field is
     * set.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "val");
        if(attrVal != null)
            setVal(STFrameScrollbar.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }


}
