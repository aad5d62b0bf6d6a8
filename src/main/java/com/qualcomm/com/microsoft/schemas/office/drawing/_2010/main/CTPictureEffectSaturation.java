/*
 * Stores the sat attribute of its element as an unconverted string, then defers to the base
 * startElement; sat stays null when absent.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectSaturation extends ElementHandlerDefault {

    public String sat;

    public CTPictureEffectSaturation(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setSat(String v) {
        sat = v;
    }

    /**
     * Receive Attribute Value
     */
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {
        // A missing sat skips the setter, so the field keeps any earlier value instead of being
        // cleared.
        String val = getValue(atts, "sat");
        if (val != null) {
            setSat(val);
        }
        super.startElement(uri, localName, qName, atts);

    }
}
