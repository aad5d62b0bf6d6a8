/*
 * Captures one element's five attributes and an optional extension-list child: startElement
 * converts fld, hier and item to numbers and keeps cap and name as text, and attachChild stores
 * the child with namespace 28 and ordinal 1170 as extLst.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageField extends ElementHandlerDefault {
	public CTExtensionList extLst;
	public String cap;
	/**
	 * Primitive int, so a missing fld leaves 0, the same as an explicit 0; hier and item are boxed
	 * and stay null when missing.
	 */
	public int fld;
	public Integer hier;
	public Long item;
	public String name;
	public CTPageField(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setExtLst( CTExtensionList val) {
		extLst = val;
	}
	public void setCap( String val) {
		cap = val;
	}
	public void setFld( int val) {
		fld = val;
	}
	public void setHier( Integer val) {
		hier = val;
	}
	public void setItem( Long val) {
		item = val;
	}
	public void setName( String val) {
		name = val;
	}
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		attrVal = getValue( atts, "cap");
		if( attrVal != null) {
			setCap(attrVal);
		}
		attrVal = getValue( atts, "fld");
		if( attrVal != null) {
			// fld goes through getInt while hier uses getInteger, matching the primitive and boxed
			// field types.
			setFld(getInt(attrVal));
		}
		attrVal = getValue( atts, "hier");
		if( attrVal != null) {
			setHier(getInteger(attrVal));
		}
		attrVal = getValue( atts, "item");
		if( attrVal != null) {
			setItem(getLong(attrVal));
		}
		attrVal = getValue( atts, "name");
		if( attrVal != null) {
			setName(attrVal);
		}
	super.startElement(uri,localName,qName,atts);
	}
	public void attachChild(IElementHandler eh ) {
		// children are matched by namespace id and ElementNames ordinal
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
			case 28:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 1170:
				// A second matching child replaces the first.
				setExtLst( (CTExtensionList)eh);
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
