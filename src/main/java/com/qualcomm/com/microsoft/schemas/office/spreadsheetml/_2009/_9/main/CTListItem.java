/*
 * Records the "val" attribute of a list item element as a raw string before handing the element to
 * the base handler. It does not override attachChild, so any children are left to
 * ElementHandlerDefault.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTListItem extends ElementHandlerDefault {
    public String val;

    public CTListItem(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(String val) {
        this.val = val;

    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // A missing attribute keeps val null. A present one is stored unparsed, even when empty.
        String val = getValue(attributes, "val");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setVal(val);
        }
        super.startElement(uri,localName,qName,attributes);
    }
}
