/*
 * Reads one element's count attribute and collects its page field children: attachChild appends
 * each child with namespace 28 and ordinal 1865 to pageField in arrival order, and other children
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

public class CTPageFields extends ElementHandlerDefault {
	public List<CTPageField> pageField;
	public Long count;
	public CTPageFields(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	/**
	 * pageField is created on the first call, so it is null, not empty, when no child matched;
	 * count is not checked against its size.
	 */
	public void setPageField( CTPageField val) {
		if( pageField == null) {
			pageField = new ArrayList<CTPageField>();
		}
		pageField.add( val );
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
				case 1865:
				// The cast requires the handler built for this ordinal to be a CTPageField.
				setPageField( (CTPageField)eh);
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
