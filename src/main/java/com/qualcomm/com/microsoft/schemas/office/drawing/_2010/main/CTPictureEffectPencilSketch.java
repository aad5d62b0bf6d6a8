/*
 * Reads the pressure and trans attributes into public fields, pressure through getInteger and
 * trans as plain text, before calling the inherited startElement. A field stays null if its
 * attribute is not present.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectPencilSketch extends ElementHandlerDefault {

    public Integer pressure;
    public String trans;

    public CTPictureEffectPencilSketch(int namespaceId, ElementNames elemId) {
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
        // The lookup result is checked before the setter, so a missing pressure does not overwrite
        // or clear a previously stored value.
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
