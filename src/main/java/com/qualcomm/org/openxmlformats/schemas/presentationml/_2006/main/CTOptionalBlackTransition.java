/*
 * Reads the optional thruBlk attribute of a transition element into a nullable Boolean in
 * startElement, then lets the base handler continue; the field stays null when the attribute is
 * absent, so callers must handle null as well as true and false.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOptionalBlackTransition extends ElementHandlerDefault {
	public Boolean thruBlk;

	public CTOptionalBlackTransition(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setThruBlk(Boolean thruBlk) {
		this.thruBlk = thruBlk;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attr;
		//thruBlk
		attr = getValue(atts, "thruBlk");
		if (null != attr) {
			setThruBlk(getBoolean(attr));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
