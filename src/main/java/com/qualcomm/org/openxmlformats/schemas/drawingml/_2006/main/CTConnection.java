/*
 * Parses a connection element's id and idx attributes into long fields when the element starts,
 * then defers to the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConnection extends ElementHandlerDefault {

    public CTConnection(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    /**
     * Both fields are primitives, so an absent attribute leaves 0, which cannot be told apart from
     * an explicit 0.
     */
    public long id;
    public long idx;

    public void setId(long val) {
        id = val;
    }

    public void setIdx(long val) {
        idx = val;
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // getlong converts each attribute only when it is present. How malformed text is treated
        // depends on getlong.
        attrVal = getValue(atts,"id");
        if(attrVal != null){
            setId(getlong(attrVal));
        }

        attrVal = getValue(atts,"idx");
        if(attrVal != null){
            setIdx(getlong(attrVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

}
