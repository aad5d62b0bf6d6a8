/*
 * Copies the optional sourceName attribute of an element into a String field when the start tag is
 * read, then lets the base class continue.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_RangePr
 */
public class CTRangePr extends ElementHandlerDefault
{
    /**
     * Null when the attribute is absent; otherwise the attribute text is stored exactly as read,
     * without trimming or checking.
     */
    public String sourceName;

    public CTRangePr(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setSourceName(String val)
    {
        sourceName = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "sourceName");
        if (attrVal != null)
            setSourceName(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
}
