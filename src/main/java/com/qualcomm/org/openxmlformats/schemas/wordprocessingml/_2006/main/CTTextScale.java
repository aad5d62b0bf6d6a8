/*
 * Reads one element's val attribute at its start tag and stores it as an Integer through the
 * inherited getInteger helper. Children fall to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_TextScale class definition
 *
 */
public class CTTextScale extends ElementHandlerDefault
{

	public Integer val;

	public CTTextScale( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setVal(Integer val) {
		this.val = val;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
		throws SAXException
	{
		String val;

		val = getValue( atts, "val" );
		// val is a boxed Integer, so an absent attribute leaves it null, which is distinct from
		// any number read.
		if ( val != null ) setVal( getInteger(val) );

		super.startElement( uri, localName, qName, atts );
	}

}
