/*
 * Copies the name and val attributes of the start tag as plain strings, then lets the base handler
 * process the tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocVar extends ElementHandlerDefault {
	public String name;
	public String val;

  public CTDocVar(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setName(String val) {
    this.name = val;
  }
  public void setVal(String val) {
    this.val = val;
  }
  public void startElement(String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String val;
		val = getValue( atts, "name" );
		// Each attribute is checked on its own, so a null for one does not stop the other from
		// being set.
		if(val != null) setName(val);
		val = getValue( atts, "val" );
		if(val != null) setVal(val);
		super.startElement(uri, localName, qName, atts);
	}

}
