/*
 * Parses two optional version attributes of an element into short fields when the start tag is
 * read, each one independently, then hands the tag to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotCacheIdVersion
 */
public class CTPivotCacheIdVersion extends ElementHandlerDefault
{
    /**
     * Both fields are primitive shorts, so an absent attribute leaves 0, which cannot be told
     * apart from an explicit 0.
     */
    public short cacheIdCreatedVersion;
    public short cacheIdSupportedVersion;

    public CTPivotCacheIdVersion(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCacheIdCreatedVersion(short val)
    {
        cacheIdCreatedVersion = val;
    }

    public void setCacheIdSupportedVersion(short val)
    {
        cacheIdSupportedVersion = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        // The two attributes are read separately, so a tag carrying only cacheIdSupportedVersion
        // leaves cacheIdCreatedVersion at 0.
        attrVal = getValue(atts, "cacheIdCreatedVersion");
        if (attrVal != null)
            setCacheIdCreatedVersion(getshort(attrVal));
        attrVal = getValue(atts, "cacheIdSupportedVersion");
        if (attrVal != null)
            setCacheIdSupportedVersion(getshort(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
}
