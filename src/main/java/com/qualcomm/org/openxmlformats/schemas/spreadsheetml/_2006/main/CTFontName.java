/*
 * Stores the val attribute of a font-name element as text when the element starts, leaving it null
 * if absent, and then continues with the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_FontName element.
 */
public class CTFontName extends ElementHandlerDefault {

    public String val;

    public CTFontName(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        // A local v is used because val names the field. The field is written only when the
        // attribute exists.
        String v;
        v = getValue(atts,"val");
        if (v != null)
            setVal(v);

        super.startElement(namespaceURI, localName, qName, atts);
    }


}
