/*
 * Stores the pencilSize attribute as an Integer via getInteger and the trans attribute as plain
 * text when its element opens, then hands off to the base handler. Both fields remain null if
 * their attributes never appear.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectLineDrawing extends ElementHandlerDefault {

    public Integer pencilSize;
    public String trans;

    public CTPictureEffectLineDrawing(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setPencilSize(Integer v) {
        pencilSize = v;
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
        // Without the null check, a missing attribute would reach the setter; instead the previous
        // field value is kept.
        String val = getValue(atts, "pencilSize");
        if (val != null) {
            setPencilSize(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
