/*
 * Extends the relationship element handler with a type attribute. When present, the attribute is
 * converted through STHdrFtr.fromValue, and CTRel then handles the rest of the start tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_HdrFtrRef
public class CTHdrFtrRef extends CTRel {
    /**
     * Stays null when the start tag has no type attribute.
     */
    public STHdrFtr type;

	public CTHdrFtrRef(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // attribute type
    public void setType(STHdrFtr val) {
         type = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "type");
		if ( attrVal != null) {
			setType(STHdrFtr.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
    }
}
