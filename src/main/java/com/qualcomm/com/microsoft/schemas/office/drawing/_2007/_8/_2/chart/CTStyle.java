/*
 * Reads an element's val attribute as a short with the inherited getshort helper and keeps it in
 * val before delegating to the base handler's startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyle extends ElementHandlerDefault {
    /**
     * This is a primitive field, so it reads 0 both when getValue returned null and when the value
     * given was zero.
     */
    public short val;

    public void setVal(short val) {
        this.val = val;
    }

    public CTStyle(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void startElement(String nsURI, String lName,
                             String qname, Attributes attr) throws SAXException {
        String value;
        value=getValue(attr,"val");
        if(value!=null)setVal(getshort(value));
        super.startElement(nsURI, lName, qname, attr);
    }
}
