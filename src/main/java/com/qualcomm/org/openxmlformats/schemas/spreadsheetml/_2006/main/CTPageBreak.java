/*
 * Reads two counts from one element's attributes and collects its break children: startElement
 * fills count and manualBreakCount, and attachChild appends each child with namespace 28 and
 * ordinal 600 to brk.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageBreak extends ElementHandlerDefault {
	/**
	 * Null until the first matching child; entries are kept in arrival order, including
	 * duplicates.
	 */
	public List<CTBreak> brk;
	public Long count;
	/**
	 * Neither count is checked against brk.size() or against each other; both are null when their
	 * attributes are absent.
	 */
	public Long manualBreakCount;
	public CTPageBreak(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setBrk( CTBreak val) {
		if( brk == null) {
			brk = new ArrayList<CTBreak>();
		}
		brk.add( val );
	}
	public void setCount( Long val) {
		count = val;
	}
	public void setManualBreakCount( Long val) {
		manualBreakCount = val;
	}
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		attrVal = getValue( atts, "count");
		if( attrVal != null) {
			setCount(getLong(attrVal));
		}
		attrVal = getValue( atts, "manualBreakCount");
		if( attrVal != null) {
			setManualBreakCount(getLong(attrVal));
		}
	super.startElement(uri,localName,qName,atts);
	}
	public void attachChild(IElementHandler eh ) {
		// children are matched by namespace id and ElementNames ordinal
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
			case 28:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 600:
				// The cast assumes the handler built for ordinal 600 is a CTBreak; any other class
				// would throw ClassCastException here.
				setBrk( (CTBreak)eh);
				return;
				default:
				break;
			}
			default:
			break;
		}
		super.attachChild(eh);
	}
}
