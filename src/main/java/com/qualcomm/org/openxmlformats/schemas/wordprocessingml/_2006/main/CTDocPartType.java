/*
 * Reads the val attribute of the start tag into an STDocPartType, then lets the base handler
 * process the tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocPartType extends ElementHandlerDefault {
	public STDocPartType val;

  public CTDocPartType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setVal(STDocPartType val) {
    this.val = val;
  }
  public void startElement(String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String val;
		val = getValue( atts, "val" );
		// A null from getValue leaves val null; otherwise STDocPartType.fromValue converts the
		// text before super.startElement runs.
		if(val != null) setVal(STDocPartType.fromValue(val));
		super.startElement(uri, localName, qName, atts);
	}

}
