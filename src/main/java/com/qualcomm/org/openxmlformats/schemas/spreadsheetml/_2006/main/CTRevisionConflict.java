package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a revision conflict; here sheetId is boxed and can be null, unlike the primitive
 * sheetId in the sibling handlers.
 */
public class CTRevisionConflict extends ElementHandlerDefault {
 // Value set from the attached XML file.
 public Boolean ra;

 // Value set from the attached XML file.
 public long rId;

 // Value set from the attached XML file.
 public Long sheetId;

 // Value set from the attached XML file.
 public Boolean ua;

 public CTRevisionConflict(int namespaceId, ElementNames elementId) {
  super(namespaceId, elementId);
 }

 // Called by startElement.
 public void setRa(Boolean val) {
  ra = val;
 }

 // Called by startElement.
 public void setRId(long val) {
  rId = val;
 }

 // Called by startElement.
 public void setSheetId(Long val) {
  sheetId = val;
 }

 // Called by startElement.
 public void setUa(Boolean val) {
  ua = val;
 }

 // Override.
 public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
  String attrVal;

  attrVal = getValue(atts, "ra");
  if (attrVal != null) {
   setRa(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "rId");
  if (attrVal != null) {
   // rId is primitive, so an absent rId reads as 0.
   setRId(getlong(attrVal));
  }
  attrVal = getValue(atts, "sheetId");
  if (attrVal != null) {
   setSheetId(getLong(attrVal));
  }
  attrVal = getValue(atts, "ua");
  if (attrVal != null) {
   setUa(getBoolean(attrVal));
  }

  super.startElement(uri, localName, qName, atts);
 }
}
