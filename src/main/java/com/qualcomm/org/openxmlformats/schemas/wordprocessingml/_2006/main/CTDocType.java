/*
 * Stores the val attribute of the start tag as an unconverted string in the public val field, then
 * defers to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocType extends ElementHandlerDefault {
	public String val;

  public CTDocType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setVal(String val) {
    this.val = val;
  }
  public void startElement(String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String val;
		val = getValue( atts, "val" );
		// A null from getValue leaves val unchanged, which is null on a new handler.
		if(val != null) setVal(val);
		super.startElement(uri, localName, qName, atts);
	}

}
