/*
 * Converts the val attribute of one element with STTextDirection.fromValue when its start tag is
 * read, and keeps the result in val. Children and the rest of the start handling go to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_TextDirection class definition
 *
 */
public class CTTextDirection extends ElementHandlerDefault
{

	public STTextDirection val;

	public CTTextDirection( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setVal(STTextDirection val) {
		this.val = val;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
		throws SAXException
	{
		String val;

		val = getValue( atts, "val" );
		// A missing attribute skips the conversion entirely, leaving val null.
		if ( val != null ) setVal( STTextDirection.fromValue(val) );

		super.startElement( uri, localName, qName, atts );
	}

}
