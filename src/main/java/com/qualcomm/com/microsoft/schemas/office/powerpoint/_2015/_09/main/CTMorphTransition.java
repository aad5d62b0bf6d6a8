/*
 * Parses an element's option attribute into an STTransitionMorphOption through fromValue and
 * stores it before the base startElement runs. Without an option attribute the field stays null.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2015._09.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMorphTransition extends ElementHandlerDefault {


	// attributes
	public STTransitionMorphOption option;


	public CTMorphTransition(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setOption(STTransitionMorphOption val) {
		this.option = val;
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "option");
		if (attrVal != null) {
			// The conversion relies on fromValue accepting the attribute text; what happens with
			// an unmatched value is decided inside that enum.
			this.setOption(STTransitionMorphOption.fromValue(attrVal));
		}
				

		super.startElement(uri, localName, qName, atts);
	} // startElement
	
} // class
