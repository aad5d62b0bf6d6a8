/*
 * Records the optional headers attribute of an element as a Boolean when its start tag is read,
 * then lets the base class finish handling the start tag.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_ModelTextPr
 */
public class CTModelTextPr extends ElementHandlerDefault
{
    /**
     * The wrapper type stays null when the attribute is absent, so an absent attribute and an
     * explicit false remain distinguishable.
     */
    public Boolean headers;

    public CTModelTextPr(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setHeaders(Boolean val)
    {
        headers = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "headers");
        if (attrVal != null)
            setHeaders(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
}
