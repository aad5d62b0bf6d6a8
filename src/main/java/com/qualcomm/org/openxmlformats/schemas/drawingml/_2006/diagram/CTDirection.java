/*
 * Reads one val attribute and converts it with STDirection.fromValue into an enum-typed field
 * before handing control to the superclass handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDirection extends ElementHandlerDefault {

  public STDirection val;

  public void setVal(STDirection val) {
    this.val = val;
  }

  public CTDirection(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    // 1 val
    attrVal = getValue(atts, "val");
    // The conversion runs only when the attribute exists, and without it val stays null on a new
    // handler.
    if (attrVal != null)
      setVal(STDirection.fromValue(attrVal));

    super.startElement(namespaceURI, localName, qName, atts);

  }
}
