/*
 * Parses the val attribute of a font-size element into a double with getdouble and stores it, and
 * then continues with the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_FontSize element.
 */
public class CTFontSize extends ElementHandlerDefault {
    
    /**
     * This is a primitive double, so when val is absent it keeps its default 0.0, the same as an
     * explicit 0.
     */
    public double val;

    
    public CTFontSize(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setVal(double val) {
        this.val = val;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        String v;
        v = getValue(atts,"val");
        if (v != null)
            setVal(getdouble(v));

        super.startElement(namespaceURI, localName, qName, atts);
    }


}
