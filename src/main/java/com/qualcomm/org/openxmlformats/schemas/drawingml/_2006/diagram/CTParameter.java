/*
 * Stores the type attribute of its element as an STParameterId through fromValue, and keeps val as
 * unconverted text. Both are stored before the element reaches the base handler, and a missing
 * attribute leaves its field null on a fresh instance.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTParameter extends ElementHandlerDefault {
  public CTParameter(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public STParameterId type;
  public String val;

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal = getValue(atts, "type");
    if (attrVal != null) {
      setType(STParameterId.fromValue(attrVal));
    }
    attrVal = getValue(atts, "val");
    if (attrVal != null) {
      setVal(attrVal);
    }
    super.startElement(uri, localName, qName, atts);
  }

  public void setType(STParameterId val) {
    type = val;
  }

  public void setVal(String val) {
    this.val = val;
  }

}
