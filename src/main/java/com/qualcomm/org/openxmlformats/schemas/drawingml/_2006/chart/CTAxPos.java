/*
 * Reads the val attribute of an axis position element into an STAxPos value when the element
 * starts, then hands off to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAxPos extends ElementHandlerDefault {
  
  public STAxPos val;

  public CTAxPos(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }


  public void setVal(STAxPos val) {
    this.val = val;
  }
  
  @Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    String s;
    s = getValue(atts, "val");
    // When val is absent the field stays null; converting present text is left to
    // STAxPos.fromValue.
    if (s != null) {
      setVal(STAxPos.fromValue(s));
    }
    
    super.startElement(uri, localName, qName, atts);
  }
  
}
