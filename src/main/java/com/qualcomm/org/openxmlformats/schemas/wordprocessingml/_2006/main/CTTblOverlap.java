/*
 * Reads the val attribute of a table-overlap element into an STTblOverlap via fromValue when the
 * element starts. Without the attribute, val stays null, and the base startElement runs only after
 * the field is set.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTblOverlap extends ElementHandlerDefault {

	public STTblOverlap val;
	
	public void setVal(STTblOverlap val) {
		this.val = val;
	}
	
	public CTTblOverlap(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void startElement(String nsURI, String elName, String qName, Attributes atts) throws SAXException {
		String attrVal  = getValue(atts, "val");
		if (attrVal != null) {
			 setVal(STTblOverlap.fromValue(attrVal));
		}
		super.startElement(nsURI, elName, qName, atts);
	}
}
