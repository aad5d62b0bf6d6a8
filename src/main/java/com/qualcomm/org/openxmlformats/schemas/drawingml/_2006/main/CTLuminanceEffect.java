/*
 * Handler that stores the bright and contrast attributes as raw strings, without parsing, before
 * passing the element to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLuminanceEffect extends ElementHandlerDefault {


	public CTLuminanceEffect(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	/**
	 * Each field is null when its attribute is absent; readers must parse these strings
	 * themselves.
	 */
	public String bright;
	public String contrast;
	
	public void setBright(String val) {
		bright = ((String)val);
		}
	
	public void setContrast(String val) {
		contrast = ((String)val);
		}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;

		// The two attributes are read independently, so either one can be set while the other
		// stays null.
		attrVal = getValue(atts,"bright");
		if (attrVal != null) {
			setBright(attrVal);
			}


		attrVal = getValue(atts,"contrast");
		if (attrVal != null) {
			setContrast(attrVal);
			}

		super.startElement(uri,localName,qName,atts);
	}

}
