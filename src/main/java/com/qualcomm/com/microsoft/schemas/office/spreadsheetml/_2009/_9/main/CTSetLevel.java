/*
 * Reads the hierarchy attribute of a set level element into an int when the element starts.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTSetLevel extends ElementHandlerDefault {
    /**
     * hierarchy is a primitive int, so a missing attribute leaves it 0, and that cannot be told
     * apart from an explicit 0.
     */
    public int hierarchy;

    public CTSetLevel(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setHierarchy(int val) {
        hierarchy = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "hierarchy");
        if (attrVal != null) setHierarchy(getInt(attrVal));
		super.startElement(uri, localName, qName, atts);
    }
}
