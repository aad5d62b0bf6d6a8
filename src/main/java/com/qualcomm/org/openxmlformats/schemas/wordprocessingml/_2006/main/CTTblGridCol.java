/*
 * Reads the optional w attribute of a grid column into a Measurement when the element starts.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTblGridCol extends ElementHandlerDefault {

	public Measurement w;
	
	public void setW(Measurement val) {
		w = val;
	}
	
	public CTTblGridCol(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void startElement(String nsURI, String elName, String qName,
			Attributes atts) throws SAXException {
		// A null from getValue leaves w null. The attribute is parsed before super.startElement
		// runs, so any base handling already sees w set.
		String attrVal = getValue(atts, "w");
		if (attrVal != null) {
		setW(new Measurement(attrVal));
		}
		super.startElement(nsURI, elName, qName, atts);
	}
}
