/*
 * Records one element's author attribute and its optional CTPresenceInfo child while a SAX parse
 * runs. startElement reads the attribute, and attachChild later stores the child handler of
 * namespace id 58 with ordinal 1981.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPerson extends ElementHandlerDefault {

	public CTPerson(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public String author;
	/**
	 * Only the last matching child is kept, because each one overwrites this field; it stays null
	 * if none arrives.
	 */
	public CTPresenceInfo presenceInfo;

	public void setAuthor(String val) {
		author = val;
	}

	public void setPresenceInfo(CTPresenceInfo val) {
		presenceInfo = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "author");
		if (attrVal != null) {
			setAuthor(attrVal);
		}

		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 58) {

			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1981:
				setPresenceInfo((CTPresenceInfo) eh);
				return;
			default:
				break;
			}

		}
		super.attachChild(eh);
	}

}
