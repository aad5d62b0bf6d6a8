/*
 * Describes one slide entry of an outline view list: startElement stores its collapse flag as a
 * Boolean and its id as the raw string before calling the base handler, leaving either field null
 * when its attribute is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOutlineViewSlideEntry extends ElementHandlerDefault {
	public Boolean collapse;
	public String id;

	public CTOutlineViewSlideEntry(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setCollapse(Boolean collapse) {
		this.collapse = collapse;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attr;
		//collapse
		attr = getValue(atts, "collapse");
		if (null != attr) {
			setCollapse(getBoolean(attr));
		}
		//id
		attr = getValue(atts, "id");
		if (null != attr) {
			setId(attr);
		}
		super.startElement(uri, localName, qName, atts);
	}
}
