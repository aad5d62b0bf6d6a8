/*
 * Reads the a attribute as text at element start, then hands the event to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AlphaReplaceEffect
 * -- ---------------------------------------------------------------------
 */
public class CTAlphaReplaceEffect extends ElementHandlerDefault {
    /**
     * Stays null when the attribute is absent, and is overwritten by each later start event that
     * carries it.
     */
    public String a;

    public CTAlphaReplaceEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setA(String val) {
        this.a = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // The lookup comes before super.startElement, so the field is filled first.
        String attrVal = getValue(atts, "a");
        if (attrVal !=null) {
            setA(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
