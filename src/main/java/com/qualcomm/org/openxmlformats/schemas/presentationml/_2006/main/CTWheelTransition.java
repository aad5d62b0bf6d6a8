/*
 * Reads the optional spokes attribute of a wheel transition into a Long through the base class's
 * getLong, then continues with the base class's start-element handling. Child handling is
 * inherited unchanged.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWheelTransition extends ElementHandlerDefault {
    /**
     * Null when the spokes attribute is absent.
     */
    public Long spokes;

    public CTWheelTransition(int namespaceID, ElementNames elementID) {
        super(namespaceID, elementID);
    }

    public void setSpokes(Long val) {
        spokes = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;
        val = getValue(attributes, "spokes");
        if (val != null) {
            setSpokes(getLong(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
