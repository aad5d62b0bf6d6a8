/*
 * Reads one element's val attribute at its start tag, converts it with STTextAlignment.fromValue
 * and stores the result in val. The class adds no child handling, so children are left to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_TextAlignment class definition
 *
 */
public class CTTextAlignment extends ElementHandlerDefault
{

	public STTextAlignment val;

	public CTTextAlignment( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setVal(STTextAlignment val) {
		this.val = val;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
		throws SAXException
	{
		String val;

		val = getValue( atts, "val" );
		// Without a val attribute, fromValue is never called and val stays null.
		if ( val != null ) setVal( STTextAlignment.fromValue(val) );

		super.startElement( uri, localName, qName, atts );
	}

}
