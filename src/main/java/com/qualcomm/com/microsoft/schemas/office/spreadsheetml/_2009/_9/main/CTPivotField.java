/*
 * Reads the two optional boolean attributes of a pivot field element when it starts; this class
 * handles no children of its own.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTPivotField extends ElementHandlerDefault {
    public Boolean fillDownLabels;
    public Boolean ignore;

    public CTPivotField(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setFillDownLabels(Boolean val) {
        fillDownLabels = val;
    }

    public void setIgnore(Boolean val) {
        ignore = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Each attribute is parsed only when present, so a missing fillDownLabels or ignore leaves
        // its Boolean null. Callers can therefore tell an absent attribute from one written as
        // false.
        String attrVal = getValue(atts, "fillDownLabels");
        if (attrVal != null) setFillDownLabels(getBoolean(attrVal));
        attrVal = getValue(atts, "ignore");
        if (attrVal != null) setIgnore(getBoolean(attrVal));
		super.startElement(uri, localName, qName, atts);
    }
}
