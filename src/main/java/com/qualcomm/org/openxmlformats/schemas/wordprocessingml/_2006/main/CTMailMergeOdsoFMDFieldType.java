package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the column name in the data source containing the email or fax information. The following values are defined:
 * 
 * Email Specifies the column name for the email addresses in the data source file.
 * 
 * NULL pecifies that there is no column for the email addresses when generating mail merge output.
 * 
 * DEFAULT Default column header for email information. This is a value of EMail.
 * 
 * Fax Specifies the column name for the fax number in the data source file.
 */
public class CTMailMergeOdsoFMDFieldType extends ElementHandlerDefault {
	/**
	 * val
	 */
	public STMailMergeOdsoFMDFieldType val;

	public CTMailMergeOdsoFMDFieldType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Specifies the column name in the data source containing the email or fax information. The
	 * following values are defined:
	 * 
	 * Email Specifies the column name for the email addresses in the data source file.
	 * 
	 * NULL pecifies that there is no column for the email addresses when generating mail merge output.
	 * 
	 * DEFAULT Default column header for email information. This is a value of EMail.
	 * 
	 * Fax Specifies the column name for the fax number in the data source file.
	 */
	public void setVal(STMailMergeOdsoFMDFieldType val) {
		this.val = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		// fromValue is called only when val is present. When it is absent, no conversion is tried
		// and val stays as it was, which is null on a new handler.
		if(attrVal != null) {
			setVal(STMailMergeOdsoFMDFieldType.fromValue(attrVal));
		}
		// The base handler's startElement always runs, whether or not val was found.
		super.startElement(uri, localName, qName, atts);
	}
}
