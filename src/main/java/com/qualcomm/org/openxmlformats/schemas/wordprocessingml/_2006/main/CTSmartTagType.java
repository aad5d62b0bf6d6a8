/*
 * Reads the namespaceuri, name and url attributes of a start tag during SAX parsing, storing each
 * as an unconverted string, then passes the event on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SmartTagType
 */
public class CTSmartTagType extends ElementHandlerDefault
{
    /** attribute namespaceuri */
    public String namespaceuri;

    /** attribute name */
    public String name;

    /** attribute url */
    public String url;

    /**
     * Constructor for CTSmartTagType
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTSmartTagType(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setNamespaceuri(String val)
    {
        this.namespaceuri = val;
    }

    public void setName(String val)
    {
        this.name = val;
    }

    public void setUrl(String val)
    {
        this.url = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        // Each lookup is independent. A missing attribute is skipped and leaves its field as it
        // was (null on a new instance), while a present one overwrites any earlier value.
        String attrVal = getValue(atts, "namespaceuri");
        if (null != attrVal)
        {
            setNamespaceuri(attrVal);            
        }
        attrVal = getValue(atts, "name");
        if (null != attrVal)
        {
            setName(attrVal);            
        }
        attrVal = getValue(atts, "url");
        if (null != attrVal)
        {
            setUrl(attrVal);            
        }
        // The base handler runs last, after all three attributes have been checked.
        super.startElement(uri, localName, qName, atts);
    }
}
