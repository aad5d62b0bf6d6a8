/*
 * Handles an element whose only data is an optional spid attribute, which startElement copies as a
 * raw string before the base class processes the element. spid stays null when the attribute is
 * absent. All child handling is left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLSubShapeId extends ElementHandlerDefault {

	public String spid;

    public CTTLSubShapeId(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setSpid(String val)
    {
        spid = val;
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "spid");
        if (attrVal != null)
        {
            setSpid(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }






}
