/*
 * Gathers pivot field handlers into a list and reads the count attribute. attachChild appends each
 * CTPivotField from namespace 28 with ID_pivotField in arrival order, and other children go to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;

import java.util.ArrayList;
import java.util.List;

public class CTPivotFields 
	extends com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault
{
	/**
	 * Stays null until the first matching child arrives, so a caller must allow for null as well
	 * as a filled list; duplicates are kept.
	 */
	public List<com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotField> pivotField;
	/**
	 * Taken from the count attribute as written; nothing here compares it with the list's size.
	 */
	public Long count;

	public CTPivotFields(int namespaceId, com.syvinex.zmps.conversion.xmlCommon.ElementNames elementId) { super(namespaceId, elementId); }

	public void setPivotField( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotField val) {
		// The list is created on first use, and each call appends, so the order of attachChild
		// calls is the order in the list.
		if (pivotField == null) pivotField = new ArrayList<>();
		pivotField.add(val);
	}

	public void setCount(Long val) {
		count = val;
	}

	public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes atts) throws org.xml.sax.SAXException {
		String attrVal;
		attrVal = getValue(atts, "count");
		if (attrVal != null)  setCount(getLong(attrVal));
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild( com.syvinex.zmps.conversion.xmlCommon.IElementHandler eh) {
		// Same cast rules as in CTPivotField: eh must be an ElementHandlerDefault, and an
		// ID_pivotField child must be a CTPivotField.
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_pivotField: {
					setPivotField( (com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotField) eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}

}
