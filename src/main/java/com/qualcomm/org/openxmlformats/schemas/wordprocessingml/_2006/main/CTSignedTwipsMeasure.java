/*
 * Reads the val attribute of a start tag during SAX parsing, wraps its text in a new Measurement
 * and stores it, then passes the event on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SignedTwipsMeasure
 */
public class CTSignedTwipsMeasure extends ElementHandlerDefault
{
    /** attribute val Signedtwipsmeasure */
    public Measurement val;

    /**
     * Constructor for CTSignedTwipsMeasure
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTSignedTwipsMeasure(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(Measurement val)
    {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        // A Measurement is built only when val is present. With no val the field keeps its
        // previous value, which is null for a freshly constructed handler.
        String attrVal = getValue(atts, "val");
        if (null != attrVal)
        {
            setVal(new Measurement(attrVal));            
        }
        super.startElement(uri, localName, qName, atts);
    }
}
