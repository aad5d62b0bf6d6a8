/*
 * Reads four boolean attributes of one element into Boolean fields in startElement, then passes
 * the event to the superclass; no child elements are captured here.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOutlinePr extends ElementHandlerDefault {
	/**
	 * Boxed Boolean rather than boolean, so null marks an attribute that was absent, as distinct
	 * from an explicit false.
	 */
	public Boolean applyStyles;
	public Boolean showOutlineSymbols;
	public Boolean summaryBelow;
	public Boolean summaryRight;
	public CTOutlinePr(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setApplyStyles( Boolean val) {
		applyStyles = val;
	}
	public void setShowOutlineSymbols( Boolean val) {
		showOutlineSymbols = val;
	}
	public void setSummaryBelow( Boolean val) {
		summaryBelow = val;
	}
	public void setSummaryRight( Boolean val) {
		summaryRight = val;
	}
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		// Each value is converted by the inherited getBoolean before storing; the four lookups
		// write separate fields and do not depend on one another.
		attrVal = getValue( atts, "applyStyles");
		if( attrVal != null) {
			setApplyStyles(getBoolean(attrVal));
		}
		attrVal = getValue( atts, "showOutlineSymbols");
		if( attrVal != null) {
			setShowOutlineSymbols(getBoolean(attrVal));
		}
		attrVal = getValue( atts, "summaryBelow");
		if( attrVal != null) {
			setSummaryBelow(getBoolean(attrVal));
		}
		attrVal = getValue( atts, "summaryRight");
		if( attrVal != null) {
			setSummaryRight(getBoolean(attrVal));
		}
	super.startElement(uri,localName,qName,atts);
	}
}
