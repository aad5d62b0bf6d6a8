/*
 * Keeps the amount attribute of its element as raw text, with no numeric conversion, and then runs
 * the inherited start handling; amount stays null if absent.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectSharpenSoften extends ElementHandlerDefault {

    public String amount;

    public CTPictureEffectSharpenSoften(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setAmount(String v) {
        amount = v;
    }

    /**
     * Receive Attribute Value
     */
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {
        // Without this check an absent amount would be set to null; as written, the field keeps
        // its previous value.
        String val = getValue(atts, "amount");
        if (val != null) {
            setAmount(val);
        }
        super.startElement(uri, localName, qName, atts);

    }
}
