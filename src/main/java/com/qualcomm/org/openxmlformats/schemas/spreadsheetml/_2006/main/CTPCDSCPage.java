/*
 * Parses one element's count attribute and collects its page item children: attachChild appends
 * each handler matching namespace 28 and ordinal 1867 to pageItem, and every other child goes to
 * the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPCDSCPage extends ElementHandlerDefault {
	public List<CTPageItem> pageItem;
	public Long count;
	public CTPCDSCPage(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	/**
	 * Lazy creation leaves pageItem null, not empty, when the element has no matching children, so
	 * readers must check for null.
	 */
	public void setPageItem( CTPageItem val) {
		if( pageItem == null) {
			pageItem = new ArrayList<CTPageItem>();
		}
		pageItem.add( val );
	}
	public void setCount( Long val) {
		count = val;
	}
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		attrVal = getValue( atts, "count");
		if( attrVal != null) {
			// count is boxed, so null means the attribute was absent rather than zero.
			setCount(getLong(attrVal));
		}
	super.startElement(uri,localName,qName,atts);
	}
	public void attachChild(IElementHandler eh ) {
		// children are matched by namespace id and ElementNames ordinal
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
			case 28:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 1867:
				setPageItem( (CTPageItem)eh);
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
