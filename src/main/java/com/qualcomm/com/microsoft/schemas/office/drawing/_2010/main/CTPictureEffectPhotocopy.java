/*
 * Captures the detail and trans attributes of one element: detail is converted by getInteger and
 * trans kept verbatim. Base start handling runs after both fields are set.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectPhotocopy extends ElementHandlerDefault {

    public Integer detail;
    public String trans;

    public CTPictureEffectPhotocopy(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setDetail(Integer v) {
        detail = v;
    }

    public void setTrans(String v) {
        trans = v;
    }

    /**
     * Receive Attribute Value
     */
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {
        // A null result skips the setter, so an absent detail leaves the field unchanged rather
        // than resetting it.
        String val = getValue(atts, "detail");
        if (val != null) {
            setDetail(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
