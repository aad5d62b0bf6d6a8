/*
 * Handler that keeps the lim attribute as its raw, unparsed string, then defers to the base class
 * for the rest of the element.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLineJoinMiterProperties extends ElementHandlerDefault {


	public CTLineJoinMiterProperties(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	/**
	 * Null when the element carries no lim attribute; any numeric meaning has to be parsed by
	 * whoever reads it.
	 */
	public String lim;
	
	public void setLim(String val) {
		lim = ((String)val);
		}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;

		attrVal = getValue(atts,"lim");
		if (attrVal != null) {
			setLim(attrVal);
			}

		super.startElement(uri,localName,qName,atts);
	}

}
