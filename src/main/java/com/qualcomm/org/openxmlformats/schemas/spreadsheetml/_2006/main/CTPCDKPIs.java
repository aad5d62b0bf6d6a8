/*
 * Gathers child handlers of one element into the kpi list and reads its count attribute:
 * startElement parses count, and attachChild appends each child with namespace 28 and ordinal 1505
 * in arrival order.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPCDKPIs extends ElementHandlerDefault {
	public List<CTPCDKPI> kpi;
	/**
	 * Stored as parsed and never compared with kpi.size(), so a declared count may differ from the
	 * number of children collected.
	 */
	public Long count;
	public CTPCDKPIs(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	/**
	 * kpi is created lazily and stays null when no matching child arrives.
	 */
	public void setKpi( CTPCDKPI val) {
		if( kpi == null) {
			kpi = new ArrayList<CTPCDKPI>();
		}
		kpi.add( val );
	}
	public void setCount( Long val) {
		count = val;
	}
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		attrVal = getValue( atts, "count");
		if( attrVal != null) {
			setCount(getLong(attrVal));
		}
	super.startElement(uri,localName,qName,atts);
	}
	public void attachChild(IElementHandler eh ) {
		// children are matched by namespace id and ElementNames ordinal
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
			case 28:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 1505:
				setKpi( (CTPCDKPI)eh);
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
