/*
 * Holds the optional val attribute of one element as a Boolean. startElement reads the attribute
 * with the inherited getValue, converts it with getBoolean, and then passes the event on to the
 * base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBooleanFalse extends ElementHandlerDefault {
    /**
     * Stays null until startElement gets a non-null val value.
     */
    public Boolean val;

    public void setVal(Boolean val) {
        this.val = val;
    }

    public CTBooleanFalse(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void startElement(String nsURI, String lName,
                             String qname, Attributes attr) throws SAXException {
        String value;
        value=getValue(attr,"val");
        if(value!=null)setVal(getBoolean(value));
        super.startElement(nsURI, lName, qname, attr);
    }
}
