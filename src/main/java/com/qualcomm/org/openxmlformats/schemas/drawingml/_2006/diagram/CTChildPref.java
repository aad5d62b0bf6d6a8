/*
 * Reads the optional integer "val" attribute of a start tag into a public field, then passes the
 * event on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChildPref extends ElementHandlerDefault {

	public CTChildPref(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}

	/**
	 * Stays null unless a start tag carries "val". A later tag that has the attribute overwrites
	 * the earlier value.
	 */
	public Integer val;

	public void setVal(Integer val) {
		this.val = val;

	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes atts) throws SAXException {
		String value;
		value = getValue(atts, "val");
		if(value != null) { 
			setVal(getInteger(value));
		}
		super.startElement(uri, localName, qName, atts);
	}

}
