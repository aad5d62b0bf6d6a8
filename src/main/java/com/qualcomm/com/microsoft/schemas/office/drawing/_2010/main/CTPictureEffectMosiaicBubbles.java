/*
 * Reads pressure as an Integer via getInteger and trans as an unchanged string from the element's
 * attributes, storing them in public fields before the base startElement runs. Fields default to
 * null when their attributes are absent.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectMosiaicBubbles extends ElementHandlerDefault {

    public Integer pressure;
    public String trans;

    public CTPictureEffectMosiaicBubbles(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setPressure(Integer v) {
        pressure = v;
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
        // A null lookup skips the setter, so a second element without pressure would not reset a
        // value stored earlier.
        String val = getValue(atts, "pressure");
        if (val != null) {
            setPressure(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
