/*
 * Parses two attributes at element start: 'id' into a BigInteger through the inherited
 * getBigInteger helper, and 'val' into a Measurement built from the raw string.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFitText extends ElementHandlerDefault {
    public Measurement val;
    /**
     * BigInteger has no fixed width, so the field's type does not truncate large id values.
     */
    public BigInteger id;
    public CTFitText(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setId(BigInteger val) { id = val; }

    public void setVal(Measurement val) { this.val = val; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    	String tempStr;
        // id is read first, then val; the two are independent, and either may be missing.
        tempStr = getValue(atts, "id"); 
        if (tempStr != null)
        	setId(getBigInteger(tempStr));
        tempStr = getValue(atts, "val"); 
        if (tempStr != null)
        	setVal(new Measurement(tempStr));
        super.startElement(uri, localName, qName, atts);
    }
}
