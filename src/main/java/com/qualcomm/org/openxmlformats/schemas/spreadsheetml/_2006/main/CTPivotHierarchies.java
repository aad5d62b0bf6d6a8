/*
 * Collects CTPivotHierarchy handlers into a list and reads the count attribute. startElement
 * stores count before calling the base class, and attachChild appends each namespace 28
 * ID_pivotHierarchy child in arrival order while handing other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;

import java.util.ArrayList;
import java.util.List;

public class CTPivotHierarchies 
	extends com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault
{
	/**
	 * null until the first pivotHierarchy child is attached; after that it holds every attached
	 * child, including repeats, in order.
	 */
	public List<com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotHierarchy> pivotHierarchy;
	public Long count;

	public CTPivotHierarchies(int namespaceId, com.syvinex.zmps.conversion.xmlCommon.ElementNames elementId) { super(namespaceId, elementId); }

	public void setPivotHierarchy( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotHierarchy val) {
		// Created on first use, so an element with no hierarchy children leaves the field null
		// rather than empty.
		if (pivotHierarchy == null) pivotHierarchy = new ArrayList<>();
		pivotHierarchy.add(val);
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
		// Casts eh to ElementHandlerDefault, and then an ID_pivotHierarchy child to
		// CTPivotHierarchy; either cast throws ClassCastException if the handler has another type.
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_pivotHierarchy: {
					setPivotHierarchy( (com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotHierarchy) eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}

}
