/*
 * Reads the val attribute of a style element as a short with the inherited getshort helper when
 * the element starts, then continues with the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyle extends ElementHandlerDefault
{
    public short val;

    public CTStyle(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(short val)
    {
        this.val = val;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException
    {
        String value = getValue(atts, "val");
        // With no val attribute the field stays 0, the same as an explicit val of 0.
        if (value != null)
        {
            setVal(getshort(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
