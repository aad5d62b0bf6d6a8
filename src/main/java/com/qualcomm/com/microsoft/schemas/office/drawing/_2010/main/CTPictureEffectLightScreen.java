/*
 * Turns the gridSize and trans attributes of one element into fields: gridSize goes through
 * getInteger and trans is kept verbatim. The inherited startElement runs last, after both fields
 * hold their values.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectLightScreen extends ElementHandlerDefault {

    public Integer gridSize;
    public String trans;

    public CTPictureEffectLightScreen(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setGridSize(Integer v) {
        gridSize = v;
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
        // The setter runs only for a present attribute, so an absent gridSize keeps whatever the
        // field already held.
        String val = getValue(atts, "gridSize");
        if (val != null) {
            setGridSize(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
