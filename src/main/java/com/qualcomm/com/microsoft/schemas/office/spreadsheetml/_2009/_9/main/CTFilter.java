/*
 * Stores the single "val" attribute of its element as a plain string and then hands the element to
 * the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFilter extends ElementHandlerDefault {
    public String val;

    public CTFilter(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(String val) {
        this.val = val;

    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // When the attribute is missing, setVal is skipped and the field stays null. An empty
        // attribute is still stored, as an empty string.
        String val = getValue(attributes, "val");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setVal(val);
        }
        super.startElement(uri,localName,qName,attributes);
    }

}
