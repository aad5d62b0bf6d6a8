/*
 * Captures the lang and val attributes of one element as plain strings during SAX parsing, then
 * passes the element on to the shared handler base. CTDiagramDefinition and
 * CTDiagramDefinitionHeader collect these objects into their desc lists.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDescription extends ElementHandlerDefault {

  public String lang;

  public String val;

  public void setLang(String val) {
    lang = val;
  }

  public void setVal(String val) {
    this.val = val;
  }

  public CTDescription(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    // 1 lang
    attrVal = getValue(atts, "lang");
    // A missing attribute leaves the field as it was, which is null on a new handler.
    if (attrVal != null)
      setLang(attrVal);

    // 2 val
    attrVal = getValue(atts, "val");
    if (attrVal != null)
      setVal(attrVal);

    super.startElement(namespaceURI, localName, qName, atts);

  }
}
