/*
 * Captures the size and trans attributes of its element: size is converted by getInteger, trans is
 * kept as given. Base-class start handling runs after both are stored.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectMarker extends ElementHandlerDefault {

    public Integer size;
    public String trans;

    public CTPictureEffectMarker(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setSize(Integer v) {
        size = v;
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
        // Only a present attribute reaches the setter; an absent size leaves the field unchanged,
        // null on a fresh instance.
        String val = getValue(atts, "size");
        if (val != null) {
            setSize(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
