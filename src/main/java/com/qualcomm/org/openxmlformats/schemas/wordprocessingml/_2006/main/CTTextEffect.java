/*
 * Reads the val attribute once, at the element's start tag, turns it into an STTextEffect through
 * fromValue and stores it. No children are handled here; ElementHandlerDefault deals with them.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_TextEffect class definition
 *
 */
public class CTTextEffect extends ElementHandlerDefault
{

	public STTextEffect val;

	public CTTextEffect( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setVal(STTextEffect val) {
		this.val = val;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
		throws SAXException
	{
		String val;

		val = getValue( atts, "val" );
		// Conversion happens only when the attribute is present; otherwise val remains null.
		if ( val != null ) setVal( STTextEffect.fromValue(val) );

		super.startElement( uri, localName, qName, atts );
	}

}
