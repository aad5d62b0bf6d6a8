package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a formatting revision; sqref accumulates a list of references, and the other
 * attributes are single values.
 */
public class CTRevisionFormatting extends ElementHandlerDefault {
 // ////////////////////////////////////////////////////////////////////////////////////
 // Child element values.
 // ////////////////////////////////////////////////////////////////////////////////////
 public CTDxf dxf;

 public CTExtensionList extLst;

 // ////////////////////////////////////////////////////////////////////////////////////
 // Attribute values.
 // ////////////////////////////////////////////////////////////////////////////////////
 // Value set from the attached XML file.
 public Long length;

 // Value set from the attached XML file.
 public Boolean s;

 // Value set from the attached XML file.
 public long sheetId;

 // Value set from the attached XML file.
 public List<String> sqref;

 // Value set from the attached XML file.
 public Long start;

 // Value set from the attached XML file.
 public Boolean xfDxf;

 /**
  * namespaceId and elementId identify this handler for the parent's attachChild.
  */
 public CTRevisionFormatting(int namespaceId, ElementNames elementId) {
  super(namespaceId, elementId);
 }

 // Called by attachChild.
 public void setDxf(CTDxf val) {
  dxf = val;
 }

 // Called by attachChild.
 public void setExtLst(CTExtensionList val) {
  extLst = val;
 }

 // Called by startElement.
 public void setLength(Long val) {
  length = val;
 }

 // Called by startElement.
 public void setS(Boolean val) {
  s = val;
 }

 // Called by startElement.
 public void setSheetId(long val) {
  sheetId = val;
 }

 // Called by setManySqref.
 public void setSqref(String val) {
  if (sqref == null) {
   sqref = new ArrayList<String>();
  }
  sqref.add(val);
 }

 // Called by startElement.
 public void setManySqref(String val) {
  // Splits the list on runs of commas and whitespace.
  String[] tokens = val.split("([,]|\\s)+");
  for (int i = 0; i < tokens.length; ++i) {
   setSqref(tokens[i]);
  }
 }

 // Called by startElement.
 public void setStart(Long val) {
  start = val;
 }

 // Called by startElement.
 public void setXfDxf(Boolean val) {
  xfDxf = val;
 }

 // Override.
 public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
  String attrVal;

  attrVal = getValue(atts, "length");
  if (attrVal != null) {
   setLength(getLong(attrVal));
  }
  attrVal = getValue(atts, "s");
  if (attrVal != null) {
   setS(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "sheetId");
  if (attrVal != null) {
   setSheetId(getlong(attrVal));
  }
  // sqref goes through setManySqref, so one attribute can add several list entries.
  attrVal = getValue(atts, "sqref");
  if (attrVal != null) {
   setManySqref(attrVal);
  }
  attrVal = getValue(atts, "start");
  if (attrVal != null) {
   setStart(getLong(attrVal));
  }
  attrVal = getValue(atts, "xfDxf");
  if (attrVal != null) {
   setXfDxf(getBoolean(attrVal));
  }

  super.startElement(uri, localName, qName, atts);
 }

 // Override.
 public void attachChild(IElementHandler eh) {
  // Children are matched by namespace id and element ordinal.
  if (((ElementHandlerDefault) eh).namespaceId == 28) {
   switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
    case 1100:
     setDxf((CTDxf) eh);
     return;
    case 1170:
     setExtLst((CTExtensionList) eh);
     return;
    default:
     break;
   }
  }
  // Unhandled case.
  super.attachChild(eh);
 }
}
