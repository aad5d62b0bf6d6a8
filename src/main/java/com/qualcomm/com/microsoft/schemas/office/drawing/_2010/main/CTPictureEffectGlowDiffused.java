/*
 * Captures the intensity and trans attributes when the element starts: intensity is converted with
 * getInteger, while trans is stored unchanged as text. The base startElement runs only after both
 * fields are set.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectGlowDiffused extends ElementHandlerDefault {

    public Integer intensity;
    public String trans;

    public CTPictureEffectGlowDiffused(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setIntensity(Integer v) {
        intensity = v;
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
        // A null lookup result means the attribute is missing, and the field is then left as it
        // was, not cleared.
        String val = getValue(atts, "intensity");
        if (val != null) {
            setIntensity(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
