/*
 * Reads the rgb attribute of a SpreadsheetML color element, converting its text to a byte array
 * through getHexBinary, and leaves rgb null when the attribute is absent.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRgbColor extends ElementHandlerDefault {

	public byte rgb[];
	
	public void setRgb(byte[] rgb) {
		this.rgb = rgb;
	}

	public CTRgbColor(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}

  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // Conversion happens before super.startElement, so the base handler runs with rgb already set.
    String value = getValue(atts, "rgb");
    if (value != null)
      setRgb(getHexBinary(value));
    
		super.startElement(uri, localName, qName, atts);
	}
};
