/*
 * Stores the single val attribute of a start tag as an unconverted string during SAX parsing, then
 * passes the event on to the base handler; the field stays null if the tag has no val.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SignedHpsMeasure
 */
public class CTSignedHpsMeasure extends ElementHandlerDefault
{
    /** attribute val Signedhpsmeasure */
    public String val;

    /**
     * Constructor for CTSignedHpsMeasure
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTSignedHpsMeasure(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(String val)
    {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        // Unlike CTSignedTwipsMeasure, the value is kept exactly as written with no numeric
        // parsing, so the text reaches the field unchanged.
        String attrVal = getValue(atts, "val");
        if (null != attrVal)
        {
            setVal(attrVal);            
        }
        super.startElement(uri, localName, qName, atts);
    }
}
