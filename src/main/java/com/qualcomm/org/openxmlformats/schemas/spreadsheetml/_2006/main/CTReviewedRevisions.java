/*
 * Collects reviewed entries. startElement stores the count attribute, and attachChild appends each
 * child that matches ordinal 2109 in namespace id 28, cast to CTReviewed, to the reviewed list.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTReviewedRevisions extends ElementHandlerDefault {

	/**
	 * Null until the first entry arrives, so callers must test for null rather than for an empty
	 * list; repeated rId values are all kept.
	 */
	public List<CTReviewed> reviewed;
	public Long count;

	public CTReviewedRevisions(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setReviewed(CTReviewed val)  {
		if (this.reviewed == null) {
			this.reviewed = new ArrayList<CTReviewed>();
		}
		this.reviewed.add(val);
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
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			// Other children of this namespace, and all children of other namespaces, go to the
			// base attachChild.
			case 2109:
				 setReviewed((CTReviewed)eh);
				 return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
