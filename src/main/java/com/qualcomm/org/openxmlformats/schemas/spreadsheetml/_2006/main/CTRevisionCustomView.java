package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler holding only an action and a guid from the start tag.
 */
public class CTRevisionCustomView extends ElementHandlerDefault {
 // Value set from the attached XML file.
 public STRevisionAction action;

 // Value set from the attached XML file.
 public String guid;

 public CTRevisionCustomView(int namespaceId, ElementNames elementId) {
  super(namespaceId, elementId);
 }

 // Called by startElement.
 public void setAction(STRevisionAction val) {
  action = val;
 }

 // Called by startElement.
 public void setGuid(String val) {
  guid = val;
 }

 // Override.
 public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
  String attrVal;

  attrVal = getValue(atts, "action");
  if (attrVal != null) {
   setAction(STRevisionAction.fromValue(attrVal));
  }
  attrVal = getValue(atts, "guid");
  if (attrVal != null) {
   setGuid(attrVal);
  }

  super.startElement(uri, localName, qName, atts);
 }
}
