/*
 * Records the name attribute of one element as a string when the element opens, then passes the
 * event on to the base handler. It overrides nothing else.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDeletedField extends ElementHandlerDefault
{
    public String name;

    public CTDeletedField(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setName(String data)
    {
        name = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        String attStr = getValue(attr, "name");
        if (attStr != null)
        {
            setName(attStr);
        }
        // When the attribute is absent, name keeps its earlier value, which is null for a new
        // handler.
        super.startElement(uri, lName, qName, attr);
    }
}
