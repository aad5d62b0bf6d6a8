package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies a simple string containing the source of the recipient list data source file to be used in the mail merge
 * operation.
 */
public class CTMailMergeDataType extends ElementHandlerDefault {
	/**
	 * val
	 */
	public String val;

	public CTMailMergeDataType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Specifies a simple string containing the source of the recipient list data source file to be used in the mail
	 * merge operation.
	 */
	public void setVal(String val) {
		this.val = val;
	}
	/**
	 * The val attribute is kept as the raw string, with no conversion. If it is absent, val keeps
	 * its earlier value, which is null on a new handler.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if(attrVal != null) {
			setVal(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
}
