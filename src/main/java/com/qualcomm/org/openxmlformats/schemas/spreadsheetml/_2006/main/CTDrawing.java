/*
 * Reads one attribute, id, from its element as a raw string in startElement and then hands the
 * element to the base class. It handles no children itself.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDrawing
    extends ElementHandlerDefault
{

    public String id;

    public CTDrawing(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setId(String val) {
        id = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "id");
        // id stays null when the attribute is absent. No trimming or validation is done.
        if (attrVal!= null) {
            setId(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

}
