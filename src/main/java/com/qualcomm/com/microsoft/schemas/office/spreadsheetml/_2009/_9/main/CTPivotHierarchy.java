/*
 * Records the optional ignore attribute of a pivot hierarchy element as the element starts; this
 * class handles no children.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTPivotHierarchy extends ElementHandlerDefault {
    public Boolean ignore;

    public CTPivotHierarchy(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setIgnore(Boolean val) {
        ignore = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Without the attribute, ignore stays null rather than false. getBoolean converts the text
        // before the superclass's startElement runs.
        String attrVal = getValue(atts, "ignore");
        if (attrVal != null) setIgnore(getBoolean(attrVal));
		super.startElement(uri, localName, qName, atts);
    }
}
