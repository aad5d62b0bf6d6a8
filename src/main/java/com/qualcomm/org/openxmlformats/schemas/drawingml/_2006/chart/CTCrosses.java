/*
 * Turns the val attribute of a crosses element into an STCrosses at start-element time, then
 * passes the event to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCrosses extends ElementHandlerDefault {
  public STCrosses val;
    
  public CTCrosses (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }
  
  public void setVal(STCrosses val) {
    this.val = val;
  }
  
  @Override
public void startElement(String uri, String localName, String name,
      Attributes attributes) throws SAXException {
    String ival = getValue(attributes, "val");
    // A missing attribute leaves val null rather than setting a default, so readers must handle
    // null.
    if (ival != null) {
      setVal (STCrosses.fromValue(ival));
    }
    super.startElement(uri, localName, name, attributes);
  }

}
