package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRevisionDefinedName extends ElementHandlerDefault {
 // ////////////////////////////////////////////////////////////////////////////////////
 // Child element values.
 // ////////////////////////////////////////////////////////////////////////////////////
 public CTExtensionList extLst;

 // ////////////////////////////////////////////////////////////////////////////////////
 // Attribute values.
 // ////////////////////////////////////////////////////////////////////////////////////
 // Value set from the attached XML file.
 public String comment;

 // Value set from the attached XML file.
 public String customMenu;

 // Value set from the attached XML file.
 public Boolean customView;

 // Value set from the attached XML file.
 public String description;

 // Value set from the attached XML file.
 public Boolean function;

 // Value set from the attached XML file.
 public Short functionGroupId;

 // Value set from the attached XML file.
 public String help;

 // Value set from the attached XML file.
 public Boolean hidden;

 // Value set from the attached XML file.
 public Long localSheetId;

 // Value set from the attached XML file.
 public String name;

 // Value set from the attached XML file.
 public String oldComment;

 // Value set from the attached XML file.
 public String oldCustomMenu;

 // Value set from the attached XML file.
 public String oldDescription;

 // Value set from the attached XML file.
 public Boolean oldFunction;

 // Value set from the attached XML file.
 public Short oldFunctionGroupId;

 // Value set from the attached XML file.
 public String oldHelp;

 // Value set from the attached XML file.
 public Boolean oldHidden;

 // Value set from the attached XML file.
 public Short oldShortcutKey;

 // Value set from the attached XML file.
 public String oldStatusBar;

 // Value set from the attached XML file.
 public Boolean ra;

 // Value set from the attached XML file.
 public long rId;

 // Value set from the attached XML file.
 public Short shortcutKey;

 // Value set from the attached XML file.
 public String statusBar;

 // Value set from the attached XML file.
 public Boolean ua;

 // ////////////////////////////////////////////////////////////////////////////////////
 // Element content.
 // ////////////////////////////////////////////////////////////////////////////////////
 // Value copied from element content.
 public String formula;

 // Value copied from element content.
 public String oldFormula;

 /**
  * namespaceId and elementId identify this handler for the parent's attachChild.
  */
 public CTRevisionDefinedName(int namespaceId, ElementNames elementId) {
  super(namespaceId, elementId);
 }

 // Called by attachChild.
 public void setExtLst(CTExtensionList val) {
  extLst = val;
 }

 // Called by attachChild.
 public void setFormula(String val) {
  formula = val;
 }

 // Called by attachChild.
 public void setOldFormula(String val) {
  oldFormula = val;
 }

 // Called by startElement.
 public void setComment(String val) {
  comment = val;
 }

 // Called by startElement.
 public void setCustomMenu(String val) {
  customMenu = val;
 }

 // Called by startElement.
 public void setCustomView(Boolean val) {
  customView = val;
 }

 // Called by startElement.
 public void setDescription(String val) {
  description = val;
 }

 // Called by startElement.
 public void setFunction(Boolean val) {
  function = val;
 }

 // Called by startElement.
 public void setFunctionGroupId(Short val) {
  functionGroupId = val;
 }

 // Called by startElement.
 public void setHelp(String val) {
  help = val;
 }

 // Called by startElement.
 public void setHidden(Boolean val) {
  hidden = val;
 }

 // Called by startElement.
 public void setLocalSheetId(Long val) {
  localSheetId = val;
 }

 // Called by startElement.
 public void setName(String val) {
  name = val;
 }

 // Called by startElement.
 public void setOldComment(String val) {
  oldComment = val;
 }

 // Called by startElement.
 public void setOldCustomMenu(String val) {
  oldCustomMenu = val;
 }

 // Called by startElement.
 public void setOldDescription(String val) {
  oldDescription = val;
 }

 // Called by startElement.
 public void setOldFunction(Boolean val) {
  oldFunction = val;
 }

 // Called by startElement.
 public void setOldFunctionGroupId(Short val) {
  oldFunctionGroupId = val;
 }

 // Called by startElement.
 public void setOldHelp(String val) {
  oldHelp = val;
 }

 // Called by startElement.
 public void setOldHidden(Boolean val) {
  oldHidden = val;
 }

 // Called by startElement.
 public void setOldShortcutKey(Short val) {
  oldShortcutKey = val;
 }

 // Called by startElement.
 public void setOldStatusBar(String val) {
  oldStatusBar = val;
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
 public void setShortcutKey(Short val) {
  shortcutKey = val;
 }

 // Called by startElement.
 public void setStatusBar(String val) {
  statusBar = val;
 }

 // Called by startElement.
 public void setUa(Boolean val) {
  ua = val;
 }

 // Override.
 public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
  String attrVal;

  attrVal = getValue(atts, "comment");
  if (attrVal != null) {
   setComment(attrVal);
  }
  attrVal = getValue(atts, "customMenu");
  if (attrVal != null) {
   setCustomMenu(attrVal);
  }
  attrVal = getValue(atts, "customView");
  if (attrVal != null) {
   setCustomView(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "description");
  if (attrVal != null) {
   setDescription(attrVal);
  }
  attrVal = getValue(atts, "function");
  if (attrVal != null) {
   setFunction(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "functionGroupId");
  if (attrVal != null) {
   // functionGroupId, shortcutKey and their old* forms are parsed as Short; the range check and
   // the handling of bad text are left to getShort.
   setFunctionGroupId(getShort(attrVal));
  }
  attrVal = getValue(atts, "help");
  if (attrVal != null) {
   setHelp(attrVal);
  }
  attrVal = getValue(atts, "hidden");
  if (attrVal != null) {
   setHidden(getBoolean(attrVal));
  }
  // localSheetId is boxed, so null means a missing attribute; rId below is primitive and defaults
  // to 0.
  attrVal = getValue(atts, "localSheetId");
  if (attrVal != null) {
   setLocalSheetId(getLong(attrVal));
  }
  attrVal = getValue(atts, "name");
  if (attrVal != null) {
   setName(attrVal);
  }
  attrVal = getValue(atts, "oldComment");
  if (attrVal != null) {
   setOldComment(attrVal);
  }
  attrVal = getValue(atts, "oldCustomMenu");
  if (attrVal != null) {
   setOldCustomMenu(attrVal);
  }
  attrVal = getValue(atts, "oldDescription");
  if (attrVal != null) {
   setOldDescription(attrVal);
  }
  attrVal = getValue(atts, "oldFunction");
  if (attrVal != null) {
   setOldFunction(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "oldFunctionGroupId");
  if (attrVal != null) {
   setOldFunctionGroupId(getShort(attrVal));
  }
  attrVal = getValue(atts, "oldHelp");
  if (attrVal != null) {
   setOldHelp(attrVal);
  }
  attrVal = getValue(atts, "oldHidden");
  if (attrVal != null) {
   setOldHidden(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "oldShortcutKey");
  if (attrVal != null) {
   setOldShortcutKey(getShort(attrVal));
  }
  attrVal = getValue(atts, "oldStatusBar");
  if (attrVal != null) {
   setOldStatusBar(attrVal);
  }
  attrVal = getValue(atts, "ra");
  if (attrVal != null) {
   setRa(getBoolean(attrVal));
  }
  attrVal = getValue(atts, "rId");
  if (attrVal != null) {
   setRId(getlong(attrVal));
  }
  attrVal = getValue(atts, "shortcutKey");
  if (attrVal != null) {
   setShortcutKey(getShort(attrVal));
  }
  attrVal = getValue(atts, "statusBar");
  if (attrVal != null) {
   setStatusBar(attrVal);
  }
  attrVal = getValue(atts, "ua");
  if (attrVal != null) {
   setUa(getBoolean(attrVal));
  }

  super.startElement(uri, localName, qName, atts);
 }

 // Override.
 public void attachChild(IElementHandler eh) {
  // Children are matched by namespace id and element ordinal.
  if (((ElementHandlerDefault) eh).namespaceId == 28) {
   // Case labels are ElementNames ordinals; they must stay in step with that enum's order.
   switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
    case 1170:
     setExtLst((CTExtensionList) eh);
     return;
    case 1296:
     // If a formula element appears more than once, the last one replaces the earlier values.
     setFormula(((ElementHandlerDefault) eh).getCDATA());
     return;
    case 1826:
     setOldFormula(((ElementHandlerDefault) eh).getCDATA());
     return;
    // Unknown children, and children from other namespaces, go to the base class.
    default:
     break;
   }
  }
  // Unhandled case.
  super.attachChild(eh);
 }
}
