/*
 * Holds the val attribute of one font-family element, converted by STFontFamily.fromValue when the
 * element opens; the field stays null if the attribute is absent.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFontFamily extends ElementHandlerDefault {
    public STFontFamily val;

    public CTFontFamily(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(STFontFamily val) {
        this.val = val;
    }

    /**
     * Only a present attribute is converted, so a missing val never reaches fromValue.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "val");
        if(attrVal != null)
            setVal(STFontFamily.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }


}
