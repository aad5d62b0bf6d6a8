/*
 * Reads the dir attribute of a transition element when it starts and keeps it as raw text, null if
 * absent.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEightDirectionTransition extends ElementHandlerDefault {

	public CTEightDirectionTransition(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public String dir;
	public void setDir(String val) { dir = val; }

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "dir");
		if(attrVal!=null) {
			// No conversion or check is applied here, so any string in the attribute is stored as
			// it is.
			setDir(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}

}
