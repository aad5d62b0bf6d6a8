/*
 * Captures the optional useWholeDay attribute as a primitive boolean when the element starts, then
 * calls the base startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotFilter
 */
public class CTPivotFilter extends ElementHandlerDefault
{
    /**
     * Defaults to false when the attribute is missing; unlike the Boolean fields in the
     * neighbouring types, it has no null state.
     */
    public boolean useWholeDay;

    public CTPivotFilter(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setUseWholeDay(boolean val)
    {
        useWholeDay = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "useWholeDay");
        if (attrVal != null)
            setUseWholeDay(getboolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
}
