/*
 * Copies the three string attributes name, namespaceUri and url of a parser element into public
 * fields when its start tag is seen, with no conversion. Each is copied only when present, and the
 * base start handling runs after all three are read.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSmartTagType extends ElementHandlerDefault {
	public CTSmartTagType( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	public String name;

	public void setName( String val) {
		name = val;
	}

	public String namespaceUri;

	public void setNamespaceUri( String val) {
		namespaceUri = val;
	}

	public String url;

	public void setUrl( String val) {
		url = val;
	}

	@Override
			public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException {
		// No parsing is done on these values, so an empty attribute is stored as an empty string
		// rather than skipped.
		String tempVal = getValue( atts, "name");
		if( tempVal != null)
			setName( tempVal);
		tempVal = getValue( atts, "namespaceUri");
		if( tempVal != null)
			setNamespaceUri( tempVal);
		tempVal = getValue( atts, "url");
		if( tempVal != null)
			setUrl( tempVal);
		super.startElement( uri, localName, qName, atts);
	}
}
