/*
 * Reads the rad attribute as text when its element starts, then defers to the superclass's
 * startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AlphaOutsetEffect
 * -- ---------------------------------------------------------------------
 */
public class CTAlphaOutsetEffect extends ElementHandlerDefault {
    /**
     * Null unless a rad attribute was present. A later startElement on this instance with the
     * attribute replaces it.
     */
    public String rad;

    public CTAlphaOutsetEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setRad(String val) {
        this.rad = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // The attribute is stored before the superclass runs, and no numeric parsing happens here.
        String attrVal = getValue(atts, "rad");
        if (attrVal !=null) {
            setRad(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
