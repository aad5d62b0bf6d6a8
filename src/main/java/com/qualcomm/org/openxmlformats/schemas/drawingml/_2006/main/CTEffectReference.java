/*
 * Captures the ref attribute of an element as a string when the element opens, then lets the base
 * class handle the rest of startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEffectReference extends ElementHandlerDefault {
    public String ref;

    public CTEffectReference(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setRef(String val) {
        this.ref = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // A missing attribute gives null and leaves ref null; the text is stored as-is, with no
        // parsing.
        String attrVal = getValue(atts, "ref");
        if (attrVal != null) {
            setRef(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
