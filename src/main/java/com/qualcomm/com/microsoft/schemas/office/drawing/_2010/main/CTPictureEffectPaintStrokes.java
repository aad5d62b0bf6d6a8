/*
 * Takes the intensity and trans attributes from the opening tag, converting intensity with
 * getInteger and keeping trans verbatim, then delegates to the base handler. Either field remains
 * null when its attribute is missing.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectPaintStrokes extends ElementHandlerDefault {

    public Integer intensity;
    public String trans;

    public CTPictureEffectPaintStrokes(int namespaceId, ElementNames elemId) {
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
        // The null test guards both setters, so an absent attribute leaves any value already
        // stored on this instance untouched.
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
