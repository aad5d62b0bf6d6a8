/*
 * Stores the val attribute of an unsigned decimal number element as a BigInteger when the SAX
 * start event fires, then calls the default handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTUnsignedDecimalNumber extends ElementHandlerDefault {

    /**
     * A BigInteger rather than an int or long, so values beyond the long range are kept without
     * overflow.
     */
    public BigInteger val;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTUnsignedDecimalNumber(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setVal(BigInteger val) {
        this.val = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // Conversion goes through the inherited getBigInteger helper; a missing attribute
            // skips it and leaves val null.
            setVal(getBigInteger(attrVal));
        }
    
        super.startElement(uri, localName, qName, atts);
    }  
}
