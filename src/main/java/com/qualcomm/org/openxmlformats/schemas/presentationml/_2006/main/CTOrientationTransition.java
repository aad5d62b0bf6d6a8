/*
 * Reads the dir attribute of a transition element in startElement, converting the string with
 * STDirection.fromValue before the base handler runs; without the attribute dir remains null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOrientationTransition extends ElementHandlerDefault {
	public STDirection dir;

	public CTOrientationTransition(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setDir(STDirection dir) {
		this.dir = dir;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attr;
		//dir
		attr = getValue(atts, "dir");
		// Conversion happens only for a present value, so fromValue is never called with null
		// here.
		if (null != attr) {
			setDir(STDirection.fromValue(attr));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
