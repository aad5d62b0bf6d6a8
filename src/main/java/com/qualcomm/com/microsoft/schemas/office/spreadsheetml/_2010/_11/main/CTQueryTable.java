/*
 * Stores three optional attributes of an element, two flags and a source name, when its start tag
 * is read, then passes the tag to the base class. No child handling is added here.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_QueryTable
 */
public class CTQueryTable extends ElementHandlerDefault
{
    /**
     * Both flags are Boolean wrappers, so null means the attribute was absent rather than false.
     */
    public Boolean clipped;
    public Boolean drillThrough;
    /**
     * Kept verbatim as the attribute text; null when the attribute is absent.
     */
    public String sourceDataName;

    public CTQueryTable(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setClipped(Boolean val)
    {
        clipped = val;
    }

    public void setDrillThrough(Boolean val)
    {
        drillThrough = val;
    }

    public void setSourceDataName(String val)
    {
        sourceDataName = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "clipped");
        if (attrVal != null)
            setClipped(getBoolean(attrVal));
        attrVal = getValue(atts, "drillThrough");
        if (attrVal != null)
            setDrillThrough(getBoolean(attrVal));
        attrVal = getValue(atts, "sourceDataName");
        if (attrVal != null)
            setSourceDataName(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
}
