/*
 * Reads the optional decoupled attribute into a Boolean when the start tag is read, then defers to
 * the base class's startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotCacheDecoupled
 */
public class CTPivotCacheDecoupled extends ElementHandlerDefault
{
    /**
     * Stays null when the attribute is absent; otherwise holds whatever the inherited getBoolean
     * helper returns for the attribute text.
     */
    public Boolean decoupled;

    public CTPivotCacheDecoupled(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setDecoupled(Boolean val)
    {
        decoupled = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "decoupled");
        if (attrVal != null)
            setDecoupled(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
}
