/*
 * Collects child handlers of four element kinds into one list: attachChild appends any of four
 * namespace-28 ordinals to mOrNOrE in arrival order, startElement reads count, and other children
 * go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPCDSDTCEntries extends ElementHandlerDefault {
	/**
	 * Typed as the base class since four kinds share it; entries stay interleaved in arrival
	 * order, so each one's kind is known only from its elementId or runtime class.
	 */
	public List<ElementHandlerDefault> mOrNOrE;
	public Long count;
	public CTPCDSDTCEntries(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setMOrNOrE(ElementHandlerDefault val) {
		if( mOrNOrE == null) {
			mOrNOrE = new ArrayList<ElementHandlerDefault>();
		}
		mOrNOrE.add( val );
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
				// The four cases differ only in ordinal; the cast is to the base class, so no
				// subtype is checked.
				case 1104:
				setMOrNOrE( (ElementHandlerDefault)eh);
				return;
				case 1627:
				setMOrNOrE( (ElementHandlerDefault)eh);
				return;
				case 1726:
				setMOrNOrE( (ElementHandlerDefault)eh);
				return;
				case 2169:
				setMOrNOrE( (ElementHandlerDefault)eh);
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
