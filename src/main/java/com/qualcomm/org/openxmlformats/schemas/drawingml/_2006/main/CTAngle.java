/*
 * Parses the val attribute into an int through the inherited getInt when the element starts, then
 * defers to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_Angle
 * -- ---------------------------------------------------------------------
 */
public class CTAngle extends ElementHandlerDefault {
    /**
     * This is a primitive int, so an absent attribute leaves it at 0, and that cannot be told
     * apart from an explicit "0".
     */
    public int val;

    public CTAngle(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(int val) {
        this.val = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal = getValue(atts, "val");
        if (attrVal !=null) {
            // getInt is only called when the attribute exists, so a missing val never reaches it.
            setVal(getInt(attrVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

}
