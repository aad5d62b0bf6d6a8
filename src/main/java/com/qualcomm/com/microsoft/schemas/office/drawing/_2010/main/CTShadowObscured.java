/*
 * Reads the val attribute of one element into a Boolean through getBoolean before delegating to
 * the base handler; the field stays null when the attribute is absent.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShadowObscured extends ElementHandlerDefault {

    public Boolean val;

    public CTShadowObscured(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setVal(Boolean v) {
        this.val = v;
    }

    /**
     * Receive Attribute Value
     */
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {
        // This local string shadows the field of the same name, which is why setVal writes through
        // this.val.
        String val = getValue(atts, "val");
        if (val != null) {
            setVal(getBoolean(val));
        }
        super.startElement(uri, localName, qName, atts);

    }
}
