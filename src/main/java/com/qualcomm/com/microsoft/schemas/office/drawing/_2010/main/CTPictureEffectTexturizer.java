/*
 * Records the scaling attribute as an Integer via getInteger and trans as plain text when the
 * element opens, then passes control to the base handler. Fields remain null until their
 * attributes are present.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectTexturizer extends ElementHandlerDefault {

    public Integer scaling;
    public String trans;

    public CTPictureEffectTexturizer(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setScaling(Integer v) {
        scaling = v;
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
        // The setter only runs for a present attribute, so a missing scaling leaves the current
        // field value untouched on this instance.
        String val = getValue(atts, "scaling");
        if (val != null) {
            setScaling(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
