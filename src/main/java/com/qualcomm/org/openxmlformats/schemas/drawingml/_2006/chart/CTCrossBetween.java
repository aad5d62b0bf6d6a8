/*
 * Reads the val attribute of a cross-between element into an STCrossBetween when the element
 * starts, then hands the same start event to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCrossBetween extends ElementHandlerDefault {
  public STCrossBetween val;
  
  public CTCrossBetween (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }

  public void setVal(STCrossBetween val) {
    this.val = val;
  }

  @Override
  public void startElement(String uri, String localName, String name,
      Attributes attributes) throws SAXException {
    String ival = getValue(attributes, "val");
    // With no val attribute, fromValue is not called and val stays null.
    if (ival != null) {
      setVal (STCrossBetween.fromValue(ival));
    }
    super.startElement(uri, localName, name, attributes);
  }


}
