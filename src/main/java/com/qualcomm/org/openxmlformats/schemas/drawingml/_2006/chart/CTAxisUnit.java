/*
 * Parses the val attribute of an axis unit element as a double when the element starts, then
 * defers to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAxisUnit extends ElementHandlerDefault {
  
  /**
   * A primitive, so a missing val attribute leaves 0.0, which cannot be told apart from an
   * explicit zero.
   */
  public double val;

  public CTAxisUnit(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }


  public void setVal(double val) {
    this.val = val;
  }
  
  @Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    String s;
    s = getValue(atts, "val");
    if (s != null) {
      // getdouble, called unqualified and not defined here, turns the attribute text into the
      // number.
      setVal(getdouble(s));
    }
    
    super.startElement(uri, localName, qName, atts);
  }
  
}
