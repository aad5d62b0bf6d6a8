package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a cell change; old and new cell values and formats arrive as child handlers, and
 * flags and ids come from attributes.
 */
public class CTRevisionCellChange extends ElementHandlerDefault {
 // Value copied from a child element.
 public CTExtensionList extLst;

 // Value copied from a child element.
 public CTCell nc;

 // Value copied from a child element.
 public CTDxf ndxf;

 // Value copied from a child element.
 public CTCell oc;

 // Value copied from a child element.
 public CTDxf odxf;

 // Value set from the attached XML file.
 public Boolean dxf;

 // Value set from the attached XML file.
 public Boolean endOfListFormulaUpdate;

 // Value set from the attached XML file.
 public Long numFmtId;

 // Value set from the attached XML file.
 public Boolean odxfPresent;

 // Value set from the attached XML file.
 public Boolean oldPh;

 // Value set from the attached XML file.
 public Boolean oldQuotePrefix;

 // Value set from the attached XML file.
 public Boolean ph;

 // Value set from the attached XML file.
 public Boolean quotePrefix;

 // Value set from the attached XML file.
 public Boolean ra;

 // Value set from the attached XML file.
 public long rId;

 // Value set from the attached XML file.
 public Boolean s;

 // Value set from the attached XML file.
 public long sId;

 // Value set from the attached XML file.
 public Boolean ua;

 // Value set from the attached XML file.
 public Boolean xfDxf;

 public CTRevisionCellChange(int namespaceId, ElementNames elementId) {
  super(namespaceId, elementId);
 }

 // Called by attachChild.
 public void setExtLst(CTExtensionList val) {
  extLst = val;
 }

 // Called by attachChild.
 public void setNc(CTCell val) {
  nc = val;
 }

 // Called by attachChild.
 public void setNdxf(CTDxf val) {
  ndxf = val;
 }

 // Called by attachChild.
 public void setOc(CTCell val) {
  oc = val;
 }

 // Called by attachChild.
 public void setOdxf(CTDxf val) {
  odxf = val;
 }

 // Called by startElement.
 public void setDxf(Boolean val) {
  dxf = val;
 }

 // Called by startElement.
 public void setEndOfListFormulaUpdate(Boolean val) {
  endOfListFormulaUpdate = val;
 }

 // Called by startElement.
 public void setNumFmtId(Long val) {
  numFmtId = val;
 }

 // Called by startElement.
 public void setOdxfPresent(Boolean val) {
  odxfPresent = val;
 }

 // Called by startElement.
 public void setOldPh(Boolean val) {
  oldPh = val;
 }

 // Called by startElement.
 public void setOldQuotePrefix(Boolean val) {
  oldQuotePrefix = val;
 }

 // Called by startElement.
 public void setPh(Boolean val) {
  ph = val;
 }

 // Called by startElement.
 public void setQuotePrefix(Boolean val) {
  quotePrefix = val;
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
 public void setS(Boolean val) {
  s = val;
 }

 // Called by startElement.
 public void setSId(long val) {
  sId = val;
 }

 // Called by startElement.
 public void setUa(Boolean val) {
  ua = val;
 }

 // Called by startElement.
 public void setXfDxf(Boolean val) {
  xfDxf = val;
 }

 // Override.
 public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
  String attrVal;

  attrVal = getValue(atts, "dxf");
  if (attrVal != null) {
   setDxf(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "endOfListFormulaUpdate");
  if (attrVal != null) {
   setEndOfListFormulaUpdate(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "numFmtId");
  if (attrVal != null) {
   setNumFmtId(getLong(attrVal));
  }
  // The attribute name is "odxf", but it is routed to setOdxfPresent so it cannot overwrite the
  // CTDxf child.
  attrVal = getValue(atts, "odxf");
  if (attrVal != null) {
   setOdxfPresent(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "oldPh");
  if (attrVal != null) {
   setOldPh(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "oldQuotePrefix");
  if (attrVal != null) {
   setOldQuotePrefix(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "ph");
  if (attrVal != null) {
   setPh(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "quotePrefix");
  if (attrVal != null) {
   setQuotePrefix(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "ra");
  if (attrVal != null) {
   setRa(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "rId");
  if (attrVal != null) {
   setRId(getlong(attrVal));
  }
  attrVal = getValue(atts, "s");
  if (attrVal != null) {
   setS(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "sId");
  if (attrVal != null) {
   setSId(getlong(attrVal));
  }
  attrVal = getValue(atts, "ua");
  if (attrVal != null) {
   setUa(getBoolean(attrVal));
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
   // The casts to CTCell and CTDxf assume the element ordinal always maps to that handler class; a
   // mismatch throws ClassCastException.
   switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
    case 1170:
     setExtLst((CTExtensionList) eh);
     return;
    case 1731:
     setNc((CTCell) eh);
     return;
    case 1732:
     setNdxf((CTDxf) eh);
     return;
    case 1815:
     setOc((CTCell) eh);
     return;
    case 1820:
     setOdxf((CTDxf) eh);
     return;
    // Children in other namespaces or with unlisted ordinals fall through to the base class
    // instead of being dropped here.
    default:
     break;
   }
  }
  // Unhandled case.
  super.attachChild(eh);
 }
}
