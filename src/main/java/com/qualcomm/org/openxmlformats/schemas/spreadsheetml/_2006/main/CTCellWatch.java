/*
 * Stores the r attribute of one element as a raw string when startElement runs; the class has no
 * children and no other state.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellWatch extends ElementHandlerDefault {
    public String r;

    public CTCellWatch(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setR(String val) { r=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"r");
        if( attrValue != null ) setR(attrValue);

        super.startElement(uri,lName,qName,attrs);
    }
}
