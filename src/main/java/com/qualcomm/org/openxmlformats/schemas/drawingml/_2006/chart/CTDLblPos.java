/*
 * Reads the val attribute of a data-label position element into an STDLblPos when the element
 * starts, then passes the start event to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDLblPos extends ElementHandlerDefault {
  public STDLblPos val;
  
  public CTDLblPos (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }
  
  public void setVal(STDLblPos val) {
    this.val = val;
  }
  
  @Override
public void startElement(String uri, String localName, String name,
      Attributes attributes) throws SAXException {
    String ival = getValue(attributes, "val");
    // If val is absent, nothing is converted and the field stays null.
    if (ival != null) {
      setVal (STDLblPos.fromValue(ival));
    }
    super.startElement(uri, localName, name, attributes);
  }  
}
