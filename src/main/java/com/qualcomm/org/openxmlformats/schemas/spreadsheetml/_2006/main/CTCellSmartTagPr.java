/*
 * Captures the key and val attributes of one element as raw strings, with no conversion, when
 * startElement runs; there is no attachChild override, so any children go to the inherited one.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellSmartTagPr extends ElementHandlerDefault {
    public String key;

    public String val;

    public CTCellSmartTagPr(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setKey(String val) { key=val; }

    public void setVal(String val) { this.val=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"key");
        if( attrValue != null ) setKey(attrValue);

        // An absent attribute skips the setter, so the field keeps its previous value, which is
        // null for a fresh handler.
        attrValue = getValue(attrs,"val");
        if( attrValue != null ) setVal(attrValue);

        super.startElement(uri,lName,qName,attrs);
    }
}
