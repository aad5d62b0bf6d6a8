/*
 * Reads one element's val attribute as a double during the SAX start-element event, before the
 * base handler sees the event.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureStackUnit
    extends ElementHandlerDefault
{
    /**
     * Because val is a primitive, it is 0.0 until set, so an absent attribute and an explicit zero
     * look the same to readers.
     */
    public double val; // attribute

    public CTPictureStackUnit (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setVal (double val) {
        this.val = val;
    }

    public void startElement (String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String val;

        val = getValue (atts, "val");
        if (val != null) {
            setVal (getdouble (val));
        }

        super.startElement (uri, localName, qName, atts);
    }
}
