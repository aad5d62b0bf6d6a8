/*
 * Reads the optional id attribute from the element's start tag into the public id field, then lets
 * the base class continue its own start-element handling.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTagsData extends ElementHandlerDefault {
    public String id;

    public CTTagsData(int namespaceID, ElementNames elementID) {
        super(namespaceID, elementID);
    }

    public void setId(String val) {
        id = val;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;
        // When getValue yields null, the setter is skipped and id keeps its previous value, which
        // is null for a fresh handler.
        val = getValue(attributes, "id");
        if (val != null) {
            setId(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }
    
}
