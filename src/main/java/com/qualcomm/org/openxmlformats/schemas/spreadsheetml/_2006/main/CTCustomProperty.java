/*
 * Stores the id and name attributes of one custom property element as raw strings when the parser
 * reports its start, then lets the base handler process the element start.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomProperty
    extends ElementHandlerDefault
{
    public String id;
    public String name;

    public CTCustomProperty(int namespaceId, ElementNames elementId) { super(namespaceId, elementId);}

    public void setId(String val) {
        this.id = val;
    }

    public void setName(String val) {
        this.name = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // Handle attributes here.

        attrVal = getValue(atts, "id");
        // A missing attribute leaves its field null; no check is made that id or name is present
        // or non-empty.
        if (attrVal != null) {
            setId(attrVal);
        }

        attrVal = getValue(atts, "name");
        if (attrVal != null) {
            setName(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }
}
