/*
 * Stores the val attribute of a filter element as plain text when the element starts, leaving it
 * null if absent, and then lets the base handler process the event.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_Filter element.
 */
public class CTFilter extends ElementHandlerDefault {

    public String val;

    public CTFilter(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        // The local is named v because the field is already called val; setVal(v) writes the field
        // only when the attribute exists.
        String v;
        v = getValue(atts,"val");
        if (v != null)
            setVal(v);

        super.startElement(namespaceURI, localName, qName, atts);
    }


}
