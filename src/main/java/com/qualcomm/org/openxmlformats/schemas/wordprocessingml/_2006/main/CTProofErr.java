/*
 * Captures the type attribute as an STProofErr when the element starts, then defers to the
 * inherited startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTProofErr extends ElementHandlerDefault {
	public STProofErr type;

	public CTProofErr(int namespace, ElementNames element) {
		super(namespace, element);
	}

	public void setType(STProofErr val) {
		type = val;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
String val;
		// A missing attribute gives null and leaves type null; otherwise STProofErr.fromValue
		// converts the text.
		val = getValue(attributes, "type");
		if (val != null) {
			setType(STProofErr.fromValue(val));
		}
		super.startElement(uri, localName, name, attributes);
	}

}
