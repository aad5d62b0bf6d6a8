/*
 * When its element starts, reads the val attribute into an STShape value through fromValue, then
 * lets the superclass carry on with the start event.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShape extends ElementHandlerDefault
{
    public STShape val;

    public CTShape(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(STShape val)
    {
        this.val = val;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException
    {
        String value = getValue(atts, "val");
        // If the val attribute is absent, the field stays null; the attribute is read before
        // super.startElement runs.
        if (value != null)
        {
            setVal(STShape.fromValue(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
