/*
 * Stores two attributes of one parsed element: startElement converts scaling to an Integer through
 * getInteger and keeps trans as the raw string, then passes control to the base handler. Both
 * fields stay null until a matching attribute is seen.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectGlass extends ElementHandlerDefault {

    public Integer scaling;
    public String trans;

    public CTPictureEffectGlass(int namespaceId, ElementNames elemId) {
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
        // An absent attribute skips the setter, so a reused handler keeps its earlier value rather
        // than going back to null.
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
