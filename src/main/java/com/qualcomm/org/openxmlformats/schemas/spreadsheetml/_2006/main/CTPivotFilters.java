/*
 * Builds the list of pivot filters for one filters element and reads its count attribute.
 * createChild builds a CTPivotFilter for each ID_filter element in namespace 28. attachChild then
 * appends those handlers in arrival order, and other children fall through to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;

import java.util.ArrayList;
import java.util.List;

public class CTPivotFilters 
	extends com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault
{
	public List<com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotFilter> filter;
	/**
	 * Stored as read; it is not checked against the number of filters actually attached.
	 */
	public Long count;

	public CTPivotFilters(int namespaceId, com.syvinex.zmps.conversion.xmlCommon.ElementNames elementId) { super(namespaceId, elementId); }

	public void setFilter( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotFilter val) {
		// Lazily creates the list, so filter stays null when no filter child was attached; each
		// call appends, and duplicates are kept.
		if (filter == null) filter = new ArrayList<>();
		filter.add(val);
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
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_filter: {
					setFilter( (com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotFilter) eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}

	/**
	 * Chooses which handler class receives a child element; because ID_filter in namespace 28
	 * yields a CTPivotFilter, the cast in attachChild holds for children made here.
	 */
	public com.syvinex.zmps.conversion.xmlCommon.IElementHandler createChild(int namespaceId, com.syvinex.zmps.conversion.xmlCommon.ElementNames elementId) {
		if (namespaceId == 28) {
			switch (elementId.ordinal()) {
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_filter: {
					// The new handler is given 28 and the same elementId, which are the two values
					// attachChild checks when the finished child comes back.
					return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotFilter(28, elementId);
				}
			}
		}
	// Any other namespace or element id is left to the base class to build.
	return super.createChild(namespaceId, elementId);
	}

}
