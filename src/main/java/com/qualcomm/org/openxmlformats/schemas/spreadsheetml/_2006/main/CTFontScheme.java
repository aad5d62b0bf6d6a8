/*
 * Reads the val attribute of a font-scheme element and converts it through STFontScheme.fromValue
 * before storing it. With no val attribute, the field stays null. The event then goes on to the
 * base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_FontScheme element.
 */
public class CTFontScheme extends ElementHandlerDefault {

    public STFontScheme val;
    
    public CTFontScheme(int namespace, ElementNames id) {
        super(namespace, id);
    }
    

    public void setVal(STFontScheme val) {
        this.val = val;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        String v;
        v = getValue(atts,"val");
        // Conversion happens only for a present value, so fromValue is never called with null
        // here.
        if (v != null)
            setVal(STFontScheme.fromValue(v));

        super.startElement(namespaceURI, localName, qName, atts);
    }


}
