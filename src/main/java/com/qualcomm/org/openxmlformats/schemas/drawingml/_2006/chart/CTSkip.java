/*
 * Parses the integer val attribute of a skip element at element start with the inherited getInt
 * helper, then defers to the superclass start handling.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSkip extends ElementHandlerDefault
{
    public int val;

    public CTSkip(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(int val)
    {
        this.val = val;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException
    {
        String value = getValue(atts, "val");
        // With no val attribute the field keeps Java's default of 0, which cannot be told apart
        // from an explicit val of 0.
        if (value != null)
        {
            setVal(getInt(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
