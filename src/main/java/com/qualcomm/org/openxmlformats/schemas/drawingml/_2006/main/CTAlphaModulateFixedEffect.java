/*
 * Reads the amt attribute as text when its element starts, then passes the event to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AlphaModulateFixedEffect
 * -- ---------------------------------------------------------------------
 */
public class CTAlphaModulateFixedEffect extends ElementHandlerDefault {
    /**
     * Null when the element had no amt attribute. It is not converted to a number here, so the
     * text is stored as getValue returns it.
     */
    public String amt;

    public CTAlphaModulateFixedEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAmt(String val) {
        this.amt = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Runs before super.startElement, so amt is set by the time the superclass handles the
        // event.
        String attrVal = getValue(atts, "amt");
        if (attrVal !=null) {
            setAmt(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
