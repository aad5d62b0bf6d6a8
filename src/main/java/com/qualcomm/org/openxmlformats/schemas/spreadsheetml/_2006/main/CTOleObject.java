/*
 * Holds one OLE object element read through SAX: startElement copies its attributes into typed
 * fields, and attachChild stores a nested handler as objectPr or hands it to the superclass.
 * Fields keep their Java defaults until a matching attribute or child arrives.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOleObject extends ElementHandlerDefault {
	public CTObjectPr objectPr;
	public Boolean autoLoad;
	public STDvAspect dvAspect;
	public String id;
	public String link;
	public STOleUpdate oleUpdate;
	public String progId;
	/**
	 * Primitive, so a missing shapeId attribute leaves 0, which cannot be told apart from an
	 * explicit 0; the other attribute fields are objects and stay null when missing.
	 */
	public long shapeId;
	public CTOleObject(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setObjectPr( CTObjectPr val) {
		objectPr = val;
	}
	public void setAutoLoad( Boolean val) {
		autoLoad = val;
	}
	public void setDvAspect( STDvAspect val) {
		dvAspect = val;
	}
	public void setId( String val) {
		id = val;
	}
	public void setLink( String val) {
		link = val;
	}
	public void setOleUpdate( STOleUpdate val) {
		oleUpdate = val;
	}
	public void setProgId( String val) {
		progId = val;
	}
	public void setShapeId( long val) {
		shapeId = val;
	}
	/**
	 * A null lookup skips the setter, so the field keeps any earlier value; the superclass runs
	 * only after all seven attributes are read.
	 */
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		attrVal = getValue( atts, "autoLoad");
		if( attrVal != null) {
			setAutoLoad(getBoolean(attrVal));
		}
		attrVal = getValue( atts, "dvAspect");
		if( attrVal != null) {
			setDvAspect(STDvAspect.fromValue(attrVal));
		}
		attrVal = getValue( atts, "id");
		if( attrVal != null) {
			setId(attrVal);
		}
		attrVal = getValue( atts, "link");
		if( attrVal != null) {
			setLink(attrVal);
		}
		attrVal = getValue( atts, "oleUpdate");
		if( attrVal != null) {
			setOleUpdate(STOleUpdate.fromValue(attrVal));
		}
		attrVal = getValue( atts, "progId");
		if( attrVal != null) {
			setProgId(attrVal);
		}
		attrVal = getValue( atts, "shapeId");
		if( attrVal != null) {
			setShapeId(getlong(attrVal));
		}
	super.startElement(uri,localName,qName,atts);
	}
	public void attachChild(IElementHandler eh ) {
		// children are matched by namespace id and ElementNames ordinal
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
			case 28:
			// ordinal() follows declaration order in ElementNames, so reordering that enum changes
			// which child lands here; a non-matching ordinal breaks out of this inner switch,
			// falls into the outer default and reaches super.attachChild.
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 1813:
				setObjectPr( (CTObjectPr)eh);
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
