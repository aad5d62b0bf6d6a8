package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a revision comment; all values come from attributes, and there are no child
 * elements.
 */
public class CTRevisionComment extends ElementHandlerDefault {
 // ////////////////////////////////////////////////////////////////////////////////////
 // Attribute values.
 // ////////////////////////////////////////////////////////////////////////////////////
 // Value set from the attached XML file.
 public STRevisionAction action;

 // Value set from the attached XML file.
 public Boolean alwaysShow;

 // Value set from the attached XML file.
 public String author;

 // Value set from the attached XML file.
 public String cell;

 // Value set from the attached XML file.
 public String guid;

 // Value set from the attached XML file.
 public Boolean hiddenColumn;

 // Value set from the attached XML file.
 public Boolean hiddenRow;

 // Value set from the attached XML file.
 public Long newLength;

 // Value set from the attached XML file.
 public Boolean old;

 // Value set from the attached XML file.
 public Long oldLength;

 // Value set from the attached XML file.
 public long sheetId;

 /**
  * namespaceId and elementId identify this handler to the parent's attachChild.
  */
 public CTRevisionComment(int namespaceId, ElementNames elementId) {
  super(namespaceId, elementId);
 }

 // Called by startElement.
 public void setAction(STRevisionAction val) {
  action = val;
 }

 // Called by startElement.
 public void setAlwaysShow(Boolean val) {
  alwaysShow = val;
 }

 // Called by startElement.
 public void setAuthor(String val) {
  author = val;
 }

 // Called by startElement.
 public void setCell(String val) {
  cell = val;
 }

 // Called by startElement.
 public void setGuid(String val) {
  guid = val;
 }

 // Called by startElement.
 public void setHiddenColumn(Boolean val) {
  hiddenColumn = val;
 }

 // Called by startElement.
 public void setHiddenRow(Boolean val) {
  hiddenRow = val;
 }

 // Called by startElement.
 public void setNewLength(Long val) {
  newLength = val;
 }

 // Called by startElement.
 public void setOld(Boolean val) {
  old = val;
 }

 // Called by startElement.
 public void setOldLength(Long val) {
  oldLength = val;
 }

 // Called by startElement.
 public void setSheetId(long val) {
  sheetId = val;
 }

 // Override.
 public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
  String attrVal;

  attrVal = getValue(atts, "action");
  if (attrVal != null) {
   // action is converted through STRevisionAction.fromValue; its result for an unknown token
   // depends on that method.
   setAction(STRevisionAction.fromValue(attrVal));
  }
  attrVal = getValue(atts, "alwaysShow");
  if (attrVal != null) {
   setAlwaysShow(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "author");
  if (attrVal != null) {
   setAuthor(attrVal);
  }
  attrVal = getValue(atts, "cell");
  if (attrVal != null) {
   setCell(attrVal);
  }
  attrVal = getValue(atts, "guid");
  if (attrVal != null) {
   setGuid(attrVal);
  }
  attrVal = getValue(atts, "hiddenColumn");
  if (attrVal != null) {
   setHiddenColumn(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "hiddenRow");
  if (attrVal != null) {
   setHiddenRow(getBoolean(attrVal));
  }
  // newLength and oldLength are boxed, so their absence stays null; sheetId below is primitive and
  // defaults to 0.
  attrVal = getValue(atts, "newLength");
  if (attrVal != null) {
   setNewLength(getLong(attrVal));
  }
  attrVal = getValue(atts, "old");
  if (attrVal != null) {
   setOld(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "oldLength");
  if (attrVal != null) {
   setOldLength(getLong(attrVal));
  }
  attrVal = getValue(atts, "sheetId");
  if (attrVal != null) {
   setSheetId(getlong(attrVal));
  }

  super.startElement(uri, localName, qName, atts);
 }
}
