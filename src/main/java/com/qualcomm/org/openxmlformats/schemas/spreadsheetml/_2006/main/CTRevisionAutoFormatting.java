package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for one element; each attribute is stored only when present in the start tag, so absent
 * attributes leave boxed fields null and primitive fields at their default.
 */
public class CTRevisionAutoFormatting extends ElementHandlerDefault {
 // Value set from the attached XML file.
 public Boolean applyAlignmentFormats;

 // Value set from the attached XML file.
 public Boolean applyBorderFormats;

 // Value set from the attached XML file.
 public Boolean applyFontFormats;

 // Value set from the attached XML file.
 public Boolean applyNumberFormats;

 // Value set from the attached XML file.
 public Boolean applyPatternFormats;

 // Value set from the attached XML file.
 public Boolean applyWidthHeightFormats;

 // Value set from the attached XML file.
 public Long autoFormatId;

 // Value set from the attached XML file.
 public String ref;

 // Value set from the attached XML file.
 public long sheetId;

 /**
  * namespaceId and elementId go to the base class; attachChild in parent handlers matches on these
  * two values.
  */
 public CTRevisionAutoFormatting(int namespaceId, ElementNames elementId) {
  super(namespaceId, elementId);
 }

 // Called by startElement.
 public void setApplyAlignmentFormats(Boolean val) {
  applyAlignmentFormats = val;
 }

 // Called by startElement.
 public void setApplyBorderFormats(Boolean val) {
  applyBorderFormats = val;
 }

 // Called by startElement.
 public void setApplyFontFormats(Boolean val) {
  applyFontFormats = val;
 }

 // Called by startElement.
 public void setApplyNumberFormats(Boolean val) {
  applyNumberFormats = val;
 }

 // Called by startElement.
 public void setApplyPatternFormats(Boolean val) {
  applyPatternFormats = val;
 }

 // Called by startElement.
 public void setApplyWidthHeightFormats(Boolean val) {
  applyWidthHeightFormats = val;
 }

 // Called by startElement.
 public void setAutoFormatId(Long val) {
  autoFormatId = val;
 }

 // Called by startElement.
 public void setRef(String val) {
  ref = val;
 }

 // Called by startElement.
 public void setSheetId(long val) {
  sheetId = val;
 }

 // Override.
 public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
  String attrVal;

  attrVal = getValue(atts, "applyAlignmentFormats");
  if (attrVal != null) {
   setApplyAlignmentFormats(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "applyBorderFormats");
  if (attrVal != null) {
   setApplyBorderFormats(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "applyFontFormats");
  if (attrVal != null) {
   setApplyFontFormats(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "applyNumberFormats");
  if (attrVal != null) {
   setApplyNumberFormats(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "applyPatternFormats");
  if (attrVal != null) {
   setApplyPatternFormats(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "applyWidthHeightFormats");
  if (attrVal != null) {
   setApplyWidthHeightFormats(getBoolean(attrVal));
  }
  // autoFormatId is a boxed Long, so an absent attribute stays distinguishable as null.
  attrVal = getValue(atts, "autoFormatId");
  if (attrVal != null) {
   setAutoFormatId(getLong(attrVal));
  }
  attrVal = getValue(atts, "ref");
  if (attrVal != null) {
   setRef(attrVal);
  }
  // sheetId is a primitive long read through getlong, so a missing attribute leaves 0, which
  // cannot be told apart from an explicit 0.
  attrVal = getValue(atts, "sheetId");
  if (attrVal != null) {
   setSheetId(getlong(attrVal));
  }

  super.startElement(uri, localName, qName, atts);
 }
}
