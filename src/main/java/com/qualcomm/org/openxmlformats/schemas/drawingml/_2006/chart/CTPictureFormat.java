/*
 * Captures one element's val attribute as an STPictureFormat value. The raw string is converted
 * during the SAX start-element event, and the event is then handed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureFormat
    extends ElementHandlerDefault
{
    public STPictureFormat val; // attribute

    public CTPictureFormat (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setVal (STPictureFormat val) {
        this.val = val;
    }

    public void startElement (String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String val;

        val = getValue (atts, "val");
        // Conversion runs only when the attribute is present; otherwise val stays null, so readers
        // must check for null.
        if (val != null) {
            setVal (STPictureFormat.fromValue (val));
        }

        super.startElement (uri, localName, qName, atts);
    }
}
