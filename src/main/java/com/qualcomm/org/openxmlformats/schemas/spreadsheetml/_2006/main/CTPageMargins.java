/*
 * Reads six numeric attributes of one element into double fields in startElement, converting each
 * with the inherited getdouble, and then defers to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageMargins extends ElementHandlerDefault {
	/**
	 * Primitive doubles: any attribute that is absent leaves 0.0, which cannot be told apart from
	 * an explicit zero.
	 */
	public double bottom;
	public double footer;
	public double header;
	public double left;
	public double right;
	public double top;
	public CTPageMargins(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setBottom( double val) {
		bottom = val;
	}
	public void setFooter( double val) {
		footer = val;
	}
	public void setHeader( double val) {
		header = val;
	}
	public void setLeft( double val) {
		left = val;
	}
	public void setRight( double val) {
		right = val;
	}
	public void setTop( double val) {
		top = val;
	}
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		// Attributes are read independently; a missing one skips its setter rather than resetting
		// the field, so values set earlier through the setters survive.
		attrVal = getValue( atts, "bottom");
		if( attrVal != null) {
			setBottom(getdouble(attrVal));
		}
		attrVal = getValue( atts, "footer");
		if( attrVal != null) {
			setFooter(getdouble(attrVal));
		}
		attrVal = getValue( atts, "header");
		if( attrVal != null) {
			setHeader(getdouble(attrVal));
		}
		attrVal = getValue( atts, "left");
		if( attrVal != null) {
			setLeft(getdouble(attrVal));
		}
		attrVal = getValue( atts, "right");
		if( attrVal != null) {
			setRight(getdouble(attrVal));
		}
		attrVal = getValue( atts, "top");
		if( attrVal != null) {
			setTop(getdouble(attrVal));
		}
	// The superclass receives the attributes only after all six are stored.
	super.startElement(uri,localName,qName,atts);
	}
}
