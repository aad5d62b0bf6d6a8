/*
 * Turns the val attribute of its element into an STSizeRepresents value with fromValue when the
 * element starts, then hands the event on to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSizeRepresents extends ElementHandlerDefault
{
    public STSizeRepresents val;

    public CTSizeRepresents(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(STSizeRepresents val)
    {
        this.val = val;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException
    {
        String value = getValue(atts, "val");
        // A missing val attribute leaves the field null, so readers must treat null as not given.
        if (value != null)
        {
            setVal(STSizeRepresents.fromValue(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
