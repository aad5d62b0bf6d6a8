/*
 * Reads up to seven optional attributes of an element at its start tag into public fields,
 * converting each by type. customList and ref stay strings, descending goes through getBoolean,
 * dxfId and iconId go through getLong, and iconSet and sortBy go through their enums' fromValue. A
 * field whose attribute is missing stays null, so callers must handle "absent" themselves. All
 * conversions finish before the base start handling is invoked.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSortCondition extends ElementHandlerDefault {
	public CTSortCondition( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	public String customList;

	public void setCustomList( String val) {
		customList = val;
	}

	public Boolean descending;

	public void setDescending( Boolean val) {
		descending = val;
	}

	/**
	 * Boxed Long, so an absent dxfId attribute (null) can be told apart from an explicit 0.
	 */
	public Long dxfId;

	public void setDxfId( Long val) {
		dxfId = val;
	}

	public Long iconId;

	public void setIconId( Long val) {
		iconId = val;
	}

	public STIconSetType iconSet;

	public void setIconSet( STIconSetType val) {
		iconSet = val;
	}

	public String ref;

	public void setRef( String val) {
		ref = val;
	}

	public STSortBy sortBy;

	public void setSortBy( STSortBy val) {
		sortBy = val;
	}

	@Override
			public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Each lookup is independent: a missing attribute skips only its own setter and does not
		// affect the others.
		String tempVal = getValue( atts, "customList");
		if( tempVal != null)
			setCustomList( tempVal);
		tempVal = getValue( atts, "descending");
		if( tempVal != null)
			setDescending( getBoolean( tempVal));
		tempVal = getValue( atts, "dxfId");
		if( tempVal != null)
			setDxfId( getLong( tempVal));
		tempVal = getValue( atts, "iconId");
		if( tempVal != null)
			setIconId( getLong( tempVal));
		tempVal = getValue( atts, "iconSet");
		if( tempVal != null)
			setIconSet( STIconSetType.fromValue( tempVal));
		tempVal = getValue( atts, "ref");
		if( tempVal != null)
			setRef( tempVal);
		tempVal = getValue( atts, "sortBy");
		if( tempVal != null)
			setSortBy( STSortBy.fromValue( tempVal));
		super.startElement( uri, localName, qName, atts);
	}
}
