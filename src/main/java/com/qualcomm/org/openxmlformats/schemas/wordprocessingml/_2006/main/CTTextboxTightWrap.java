/*
 * Stores the val attribute of one element as an STTextboxTightWrap, converted by fromValue in
 * startElement before the inherited start handling. Any children are handled by
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_TextboxTightWrap class definition
 *
 */
public class CTTextboxTightWrap extends ElementHandlerDefault
{

	public STTextboxTightWrap val;

	public CTTextboxTightWrap( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setVal(STTextboxTightWrap val) {
		this.val = val;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
		throws SAXException
	{
		String val;

		val = getValue( atts, "val" );
		// With no val attribute present, no conversion runs and val keeps null.
		if ( val != null ) setVal( STTextboxTightWrap.fromValue(val) );

		super.startElement( uri, localName, qName, atts );
	}

}
