/*
 * Holds the brushSize and trans attributes of one element: brushSize is parsed through getInteger
 * and trans stays as text. Both are set in startElement before the inherited start handling, and
 * stay null when absent.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureEffectPaintBrush extends ElementHandlerDefault {

    public Integer brushSize;
    public String trans;

    public CTPictureEffectPaintBrush(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);
    }

    public void setBrushSize(Integer v) {
        brushSize = v;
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
        // Each attribute is looked up on its own; a missing brushSize leaves the field as it was
        // rather than clearing it.
        String val = getValue(atts, "brushSize");
        if (val != null) {
            setBrushSize(getInteger(val));
        }

        val = getValue(atts, "trans");
        if (val != null) {
            setTrans(val);
        }

        super.startElement(uri, localName, qName, atts);

    }
}
