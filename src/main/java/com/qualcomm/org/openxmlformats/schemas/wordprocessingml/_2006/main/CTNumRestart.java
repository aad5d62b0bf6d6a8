package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies whether the numbering level shall be restarted by looking at the number of times that this numbering level
 * has been used previously in this document. The following values are defined:
 * 
 * continuous continuous: Restart continues from last displayed number in this list.
 * 
 * eachSect eachSect: New number for each new section, starting at one.
 * 
 * eachPage eachPage: New number for each new page, starting at one.
 */
public class CTNumRestart extends ElementHandlerDefault {
	/**
	 * val
	 */
	public STRestartNumber val;

	/**
	 * Stores the restart rule from val. No default is set in code, so val stays null when the
	 * attribute is missing.
	 */
	public CTNumRestart(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Specifies whether the numbering level shall be restarted by looking at the number of times that this numbering
	 * level has been used previously in this document. The following values are defined:
	 * 
	 * continuous continuous: Restart continues from last displayed number in this list.
	 * 
	 * eachSect eachSect: New number for each new section, starting at one.
	 * 
	 * eachPage eachPage: New number for each new page, starting at one.
	 */
	public void setVal(STRestartNumber val) {
		this.val = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if(attrVal != null) {
			// fromValue is reached only for a present attribute, and the base startElement runs
			// afterwards in both cases.
			setVal(STRestartNumber.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
