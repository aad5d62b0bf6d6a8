/*
 * Reads the alignment, leader and relativeTo attributes of one element into enum fields when the
 * element starts, then passes the same attributes to the inherited startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPTab extends ElementHandlerDefault {
	public STPTabAlignment alignment;
	public STPTabLeader leader;
	public STPTabRelativeTo relativeTo;
	public CTPTab(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setAlignment(STPTabAlignment val) {
		alignment = val;
	}

	public void setLeader(STPTabLeader val) {
		leader = val;
	}

	public void setRelativeTo(STPTabRelativeTo val) {
		relativeTo = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Each attribute is looked up on its own, and a null from getValue leaves that field null
		// instead of giving it a default.
		String val;
		val = getValue(atts,"alignment");
		if(val != null) {
			setAlignment(STPTabAlignment.fromValue(val));
		}
		val = getValue(atts,"leader");
		if(val != null) {
			setLeader(STPTabLeader.fromValue(val));
		}
		val = getValue(atts,"relativeTo");
		if(val != null) {
			setRelativeTo(STPTabRelativeTo.fromValue(val));
		}
		// This runs after the fields are set, and it runs even when none of the three attributes
		// is present.
		super.startElement(uri, localName, qName, atts);
	}

}
