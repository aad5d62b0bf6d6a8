/*
 * Reads the dir attribute of a transition element and stores it as an
 * STTransitionCornerDirectionType, leaving dir null when the attribute is absent.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCornerDirectionTransition extends ElementHandlerDefault {

	public CTCornerDirectionTransition(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTransitionCornerDirectionType dir;
	public void setDir(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTransitionCornerDirectionType val) { dir = val; }

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "dir");
		if(attrVal!=null) {
			// The raw text goes through fromValue before it is stored, so callers see the typed
			// value rather than the string. This happens before super.startElement.
			setDir(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTransitionCornerDirectionType.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

}
