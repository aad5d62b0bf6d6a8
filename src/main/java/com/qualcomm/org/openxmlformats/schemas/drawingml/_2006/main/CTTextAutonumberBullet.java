/*
 * Reads an auto-numbered bullet's startAt and type attributes in startElement, converting them
 * with getInteger and STTextAutonumberScheme.fromValue, then hands the element to the superclass.
 * It has no child handling of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextAutonumberBullet extends ElementHandlerDefault {
    /**
     * Boxed Integer, so an absent startAt stays null instead of defaulting to 0.
     */
    public Integer startAt;
    public STTextAutonumberScheme type;

    public CTTextAutonumberBullet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setStartAt(Integer val) {
        startAt = val;
    }

    public void setType(STTextAutonumberScheme val) {
        type = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException {
        // Conversion happens only when the attribute is present, so neither converter is called
        // with null.
        String attrVal = getValue(atts, "startAt");
        if (attrVal != null) {
            setStartAt(getInteger(attrVal));
        }
        attrVal = getValue(atts, "type");
        if (attrVal != null) {
            setType(STTextAutonumberScheme.fromValue(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
