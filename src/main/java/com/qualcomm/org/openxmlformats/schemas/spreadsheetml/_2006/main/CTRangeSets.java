/*
 * Collects range set entries. The count attribute is read when the element opens, and each
 * matching child, cast to CTRangeSet, is appended to rangeSet as the parser attaches it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRangeSets extends ElementHandlerDefault {

	/**
	 * Null when no entry was attached, otherwise in document order; count is not compared with its
	 * size.
	 */
	public List<CTRangeSet> rangeSet;
	public Long count;

	public CTRangeSets(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setRangeSet(CTRangeSet val)  {
		if (this.rangeSet == null) {
			this.rangeSet = new ArrayList<CTRangeSet>();
		}
		this.rangeSet.add(val);
	}

	public void setCount(Long val) {
		count = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String val = getValue(atts, "count");
		if (val != null) {
			setCount(getLong(val));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {

		// cases are ElementNames ordinals
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			// A child matching ordinal 2065 in namespace id 28 must be a CTRangeSet, or the cast
			// throws ClassCastException. Other children go to the base class.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2065:
				 setRangeSet((CTRangeSet)eh);
				 return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
