/*
 * Keeps the id attribute of an element as raw text, captured in startElement before the base class
 * handles the tag.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotTableReference
 */
public class CTPivotTableReference extends ElementHandlerDefault
{
    /**
     * Null when the attribute is absent; the text is stored without any parsing or validation.
     */
    public String id;

    public CTPivotTableReference(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setId(String val)
    {
        id = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "id");
        if (attrVal != null)
            setId(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
}
