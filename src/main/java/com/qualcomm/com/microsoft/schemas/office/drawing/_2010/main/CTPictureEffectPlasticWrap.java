/*
 * Turns the smoothness and trans attributes into fields, parsing smoothness with getInteger and
 * leaving trans as text, then calls the base startElement. Both remain null when their attributes
 * are absent.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectPlasticWrap extends ElementHandlerDefault {

    public Integer smoothness;
    public String trans;

    public CTPictureEffectPlasticWrap(int namespaceId, ElementNames elemId) {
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
        // Only present attributes reach a setter, so on a reused instance a missing smoothness
        // keeps whatever value was stored before.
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
