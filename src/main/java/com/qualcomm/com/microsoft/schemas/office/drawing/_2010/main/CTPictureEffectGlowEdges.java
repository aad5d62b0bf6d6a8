/*
 * Reads smoothness as an Integer and trans as an unconverted string from the element's attributes,
 * then delegates to the inherited startElement. Both public fields start as null and only change
 * when their attribute is present.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectGlowEdges extends ElementHandlerDefault {

    public Integer smoothness;
    public String trans;

    public CTPictureEffectGlowEdges(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setSmoothness(Integer v) {
        smoothness = v;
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
        // A missing attribute leaves the current field value in place, so values from an earlier
        // element can survive on a reused instance.
        String val = getValue(atts, "smoothness");
        if (val != null) {
            setSmoothness(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
