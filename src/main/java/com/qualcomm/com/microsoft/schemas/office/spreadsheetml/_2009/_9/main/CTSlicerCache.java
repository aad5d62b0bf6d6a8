/*
 * Stores the id attribute of a slicer cache element as plain text when the element starts; this
 * class handles no children.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTSlicerCache extends ElementHandlerDefault {
    public String id;

    public CTSlicerCache(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setId(String val) {
        id = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // id stays null when the attribute is missing. A present value is only copied, not parsed
        // or checked.
        String attrVal = getValue(atts, "id");
        if (attrVal != null) setId(attrVal);
		super.startElement(uri, localName, qName, atts);
    }
}
