/*
 * Reads the optional alnAt attribute when its element starts and keeps it as an Integer before the
 * inherited startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTManualBreak extends ElementHandlerDefault {
	public Integer alnAt;
	public CTManualBreak(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setAlnAt(Integer alnAt) {
		this.alnAt = alnAt;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String s = getValue(atts, "alnAt");
		// An absent attribute leaves alnAt null rather than setting any number, so callers must
		// check for null.
		if (null != s) {
			setAlnAt(getInteger(s));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
