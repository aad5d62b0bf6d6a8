/*
 * Reads the size and symbol attributes of a marker layout element during SAX parsing and keeps
 * them in public fields. startElement converts each attribute that is present through its setter
 * and then hands the event to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

//CT_MarkerLayout
public class CTMarkerLayout extends ElementHandlerDefault {
	public Short size;
	public STMarkerStyle symbol;
	
	public CTMarkerLayout(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	public void setSize(Short val) {
		this.size = val;
	}
	public void setSymbol(STMarkerStyle val) {
		this.symbol = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal = getValue(atts, "size");
		if(attrVal != null) {
			setSize(getShort(attrVal));
		}
		// Each attribute is checked on its own, so a missing size leaves size null while symbol
		// can still be set, and the reverse.
		attrVal = getValue(atts, "symbol");
		if(attrVal != null) {
			setSymbol(STMarkerStyle.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	
}
