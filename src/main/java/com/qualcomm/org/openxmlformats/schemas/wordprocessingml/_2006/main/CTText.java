/*
 * Captures one text element. startElement keeps its space attribute before the inherited start
 * handling runs, and attachChild takes the character data of a child with ordinal 2755 in
 * namespace id 35 as the text value.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_Text class definition
 *
 */
public class CTText extends ElementHandlerDefault
{

	public String space;
	public String _value;

	public CTText( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setValue(String val) {
		this._value = val;
	}

	public void setSpace(String val) {
		this.space = val;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
		throws SAXException
	{
		String val;

		val = getValue( atts, "space" );
		// When getValue returns null, setSpace is skipped and space keeps its earlier value, which
		// is null for a new handler.
		if ( val != null ) setSpace(val);

		super.startElement( uri, localName, qName, atts );
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case 2755:
					// Only getCDATA's string is kept, not the child handler, and a later such
					// child replaces it.
					setValue(((ElementHandlerDefault)eh).getCDATA());
					return;

				default:
					break;
			}
		}
		super.attachChild( eh );
	}

}
