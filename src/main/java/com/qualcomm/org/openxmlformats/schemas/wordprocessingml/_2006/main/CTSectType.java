/*
 * Reads the optional val attribute, converts it with STSectionMark.fromValue and stores it before
 * the inherited startElement runs. CTSectPr and CTSectPrBase build this handler for ordinal 2698.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSectType extends ElementHandlerDefault {
	public CTSectType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public STSectionMark val;

	public void setVal(STSectionMark val) {
		this.val = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		// An absent attribute leaves val unchanged, so it stays null on a fresh handler.
		if (attrVal != null) {
			setVal(STSectionMark.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
