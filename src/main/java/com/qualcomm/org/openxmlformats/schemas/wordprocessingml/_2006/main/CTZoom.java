/*
 * Holds a zoom element's percent and val attributes, filled from the start tag. percent stays as
 * the raw, unparsed string, while val is mapped to an STZoom constant through STZoom.fromValue
 * before the superclass sees the event.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTZoom extends ElementHandlerDefault{
	public String percent;
    public STZoom val;
    
    public CTZoom(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
	public void setPercent(String percent) {
		this.percent = percent;
	}
	public void setVal(STZoom val) {
		this.val = val;
	}
	
	public void startElement(String namespaceURI, String localName,
			String qualifiedName, Attributes atts) throws SAXException {
		String value;
		
		value = getValue(atts, "percent");
		if (value != null) {
			setPercent(value);
		}
		value = getValue(atts, "val");
		if (value != null) {
			setVal(STZoom.fromValue(value));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
