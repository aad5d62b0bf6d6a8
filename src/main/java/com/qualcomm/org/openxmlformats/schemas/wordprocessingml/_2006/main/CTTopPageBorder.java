/*
 * Adds two string attributes, topLeft and topRight, to the page-border handling of CTPageBorder.
 * startElement copies each one that is present into its field, then runs CTPageBorder's own start
 * handling.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_TopPageBorder class definition
 *
 */
public class CTTopPageBorder extends CTPageBorder
{

	public String topLeft;
	public String topRight;

	public CTTopPageBorder( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setTopLeft(String val) {
		this.topLeft = val;
	}

	public void setTopRight(String val) {
		this.topRight = val;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
		throws SAXException
	{
		String val;

		val = getValue( atts, "topLeft" );
		// Both values are kept as raw strings with no conversion; an absent attribute leaves its
		// field null.
		if ( val != null ) setTopLeft(val);

		val = getValue( atts, "topRight" );
		if ( val != null ) setTopRight(val);

		super.startElement( uri, localName, qName, atts );
	}

}
