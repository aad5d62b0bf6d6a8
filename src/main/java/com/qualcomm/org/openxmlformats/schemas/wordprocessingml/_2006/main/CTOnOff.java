/*
 * Reads the element's single val attribute into an ST_OnOff through ST_OnOff.fromValue, then hands
 * control to the base startElement. CTOptimizeForBrowser builds on it with a target attribute.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOnOff extends ElementHandlerDefault {
  public ST_OnOff val;

  public CTOnOff(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setVal(ST_OnOff val) {
    this.val = val;
  }
  

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {
      String val;
	// When the lookup returns null, the field keeps its prior value, which is null on a freshly
	// constructed handler.
	val = getValue(atts, "val");
	if (val != null) {
	  setVal(ST_OnOff.fromValue(val));
	}

        super.startElement (uri,localName, qName, atts);
    }
}
