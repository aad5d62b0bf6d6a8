/*
 * Converts the val attribute of a split type element into an STSplitType with fromValue as the
 * element starts, then lets the superclass process the event.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSplitType extends ElementHandlerDefault
{
    public STSplitType val;

    public CTSplitType(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(STSplitType val)
    {
        this.val = val;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException
    {
        String value = getValue(atts, "val");
        // When val is missing, the field stays null; this check runs before super.startElement.
        if (value != null)
        {
            setVal(STSplitType.fromValue(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
