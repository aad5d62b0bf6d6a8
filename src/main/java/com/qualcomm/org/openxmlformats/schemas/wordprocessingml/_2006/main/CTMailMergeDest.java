package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the destination for the mail merge output documents.
 */
public class CTMailMergeDest extends ElementHandlerDefault{
	/**
	 * val
	 */
	public STMailMergeDest val;

	public CTMailMergeDest(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Specifies the destination for the mail merge output documents.
	 */
	public void setVal(STMailMergeDest val) {
		this.val = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if(attrVal != null) {
			// The text is converted to an STMailMergeDest before it is stored. An absent val
			// attribute leaves the field unchanged, which is null on a new handler.
			setVal(STMailMergeDest.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
