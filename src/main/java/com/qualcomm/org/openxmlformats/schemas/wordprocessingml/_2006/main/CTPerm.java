/*
 * Reads the displacedByCustomXml and id attributes of a start tag, converting the first with
 * STDisplacedByCustomXml.fromValue and keeping id as the raw string. CTPermStart extends this and
 * reaches it through super.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPerm extends ElementHandlerDefault {
public STDisplacedByCustomXml displacedByCustomXml;
public String id;

  public CTPerm(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }
  public void setDisplacedByCustomXml(STDisplacedByCustomXml val) {
    this.displacedByCustomXml = val;
  }
  public void setId(String val) {
    this.id = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;
      attrVal = getValue(atts,"displacedByCustomXml");
      if (attrVal != null)
        setDisplacedByCustomXml(STDisplacedByCustomXml.fromValue(attrVal));
      attrVal = getValue(atts,"id");
      if (attrVal != null)
        setId(attrVal);
    // Both attributes are read before this call, and an absent attribute leaves its field null.
    super.startElement(uri, localName, qName, atts);
  }
}
