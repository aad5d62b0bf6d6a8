/*
 * Handles one parser element by reading its optional embed and show attributes into public fields
 * when the start tag arrives. embed is converted with the base getBoolean and show with
 * STSmartTagShow.fromValue. A missing attribute leaves its field null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSmartTagPr extends ElementHandlerDefault {
	public CTSmartTagPr( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	public Boolean embed;

	public void setEmbed( Boolean val) {
		embed = val;
	}

	public STSmartTagShow show;

	public void setShow( STSmartTagShow val) {
		show = val;
	}

	@Override
			public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Each attribute is stored only when getValue returns non-null, so on a fresh handler an
		// absent attribute keeps its field null and any earlier value is not cleared.
		String tempVal = getValue( atts, "embed");
		if( tempVal != null)
			setEmbed( getBoolean( tempVal));
		tempVal = getValue( atts, "show");
		if( tempVal != null)
			setShow( STSmartTagShow.fromValue( tempVal));
		super.startElement( uri, localName, qName, atts);
	}
}
