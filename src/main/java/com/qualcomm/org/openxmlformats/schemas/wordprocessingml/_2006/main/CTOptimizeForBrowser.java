/*
 * Adds a text target attribute to CTOnOff. startElement stores target, then calls
 * CTOnOff.startElement, so val is parsed too before the base handler runs.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOptimizeForBrowser extends CTOnOff {
  public String target;

  public CTOptimizeForBrowser(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setTarget(String val) {
    this.target = val;
  }
  

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {
      String val;
	val = getValue(atts, "target");
	if (val != null) {
	  setTarget(val);
	}

        super.startElement (uri,localName, qName, atts);
    }
}
