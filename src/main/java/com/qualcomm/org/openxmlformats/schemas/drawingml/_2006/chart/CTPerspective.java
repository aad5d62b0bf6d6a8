/*
 * Holds the val attribute of one element as a Short. The value is parsed while the SAX
 * start-element event is handled, before control passes to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPerspective
    extends ElementHandlerDefault
{
    public Short val; // attribute

    public CTPerspective (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setVal (Short val) {
        this.val = val;
    }

    public void startElement (String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String val;

        val = getValue (atts, "val");
        // A missing attribute leaves val null, so null means the attribute was absent, not that it
        // was zero.
        if (val != null) {
            setVal (getShort (val));
        }

        super.startElement (uri, localName, qName, atts);
    }
}
