/*
 * Collects a table's properties while parsing. startElement reads seven optional boolean flags,
 * and attachChild stores finished namespace-0 children by ElementNames ordinal: fills, effects, an
 * embedded table style, a style id and the extension list. The style id is the only child kept as
 * a string rather than as a handler object. Unmatched children and all base handling go to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableProperties extends ElementHandlerDefault
{
 public CTBlipFillProperties blipFill;
 public CTEffectContainer effectDag;
 public CTEffectList effectLst;
 public CTOfficeArtExtensionList extLst;
 public CTGradientFillProperties gradFill;
 public CTGroupFillProperties grpFill;
 public CTNoFillProperties noFill;
 public CTPatternFillProperties pattFill;
 public CTSolidColorFillProperties solidFill;
 public CTTableStyle tableStyle;
 /**
  * Holds the string returned by the style-id child's getCDATA when that child is attached.
  */
 public String tableStyleId;
 /**
  * The seven flags are boxed so that null can mean the attribute was not given, as distinct from
  * false.
  */
 public Boolean bandCol;
 public Boolean bandRow;
 public Boolean firstCol;
 public Boolean firstRow;
 public Boolean lastCol;
 public Boolean lastRow;
 public Boolean rtl;
 

 public CTTableProperties(int namespaceId, ElementNames elementId)
 {
  super(namespaceId ,elementId);
 }
 public void setBlipFill(CTBlipFillProperties val)
 {
  blipFill = val;
 }
 public void setEffectDag(CTEffectContainer val)
 {
  effectDag = val;
 }
 public void setEffectLst(CTEffectList val)
 {
  effectLst = val;
 }
 public void setExtLst(CTOfficeArtExtensionList val)
 {
  extLst = val;
 }
 public void setGradFill(CTGradientFillProperties val)
 {
  gradFill = val;
 }
 public void setGrpFill(CTGroupFillProperties val)
 {
  grpFill = val;
 }
 public void setNoFill(CTNoFillProperties val)
 {
  noFill = val;
 }
 public void setPattFill(CTPatternFillProperties val)
 {
  pattFill = val;
 }
 public void setSolidFill(CTSolidColorFillProperties val)
 {
  solidFill = val;
 }
 public void setTableStyle(CTTableStyle val)
 {
  tableStyle = val;
 }
 public void setTableStyleId(String val)
 {
  tableStyleId = val;
 }
 public void setBandCol(Boolean val)
 {
  bandCol = val;
 }
 public void setBandRow(Boolean val)
 {
  bandRow = val;
 }
 public void setFirstCol(Boolean val)
 {
  firstCol = val;
 }
 public void setFirstRow(Boolean val)
 {
  firstRow = val;
 }
 public void setLastCol(Boolean val)
 {
  lastCol = val;
 }
 public void setLastRow(Boolean val)
 {
  lastRow = val;
 }
 public void setRtl(Boolean val)
 {
  rtl = val;
 }
 public void attachChild(IElementHandler eh)
 {
  // Each matched case casts the child to its setter's type and returns, so a repeated child
  // replaces the earlier one. effectDag and effectLst are filled independently, as are the five
  // fill fields.
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 553:
     setBlipFill(((CTBlipFillProperties)eh));
     return;
    case 1111:
     setEffectDag(((CTEffectContainer)eh));
     return;
    case 1113:
     setEffectLst(((CTEffectList)eh));
     return;
    case 1327:
     setGradFill(((CTGradientFillProperties)eh));
     return;
    case 1358:
     setGrpFill(((CTGroupFillProperties)eh));
     return;
    case 1747:
     setNoFill(((CTNoFillProperties)eh));
     return;
    case 1170:
     setExtLst(((CTOfficeArtExtensionList)eh));
     return;
    case 1885:
     setPattFill(((CTPatternFillProperties)eh));
     return;
    case 2354:
     setSolidFill(((CTSolidColorFillProperties)eh));
     return;
    case 2502:
     setTableStyle(((CTTableStyle)eh));
     return;
    // The child handler itself is not stored here; only the string from its getCDATA is kept, so
    // tableStyleId holds a string rather than an element object.
    case 2504:
     setTableStyleId(((ElementHandlerDefault)eh).getCDATA());
     return;
   }
  }
  super.attachChild(eh);
 }

 public void startElement(String uri , String localName , String qName , Attributes atts) throws SAXException
 {
  // Each flag is passed through getBoolean only when present. For example, an element carrying
  // just firstRow sets firstRow and leaves the other six null. The fields are filled before
  // super.startElement is called.
  String attrVal=getValue(atts, "bandCol");
  if(attrVal!=null){
   setBandCol(getBoolean(attrVal));
  }
  attrVal=getValue(atts, "bandRow");
  if(attrVal!=null){
   setBandRow(getBoolean(attrVal));
  }
  attrVal=getValue(atts, "firstCol");
  if(attrVal!=null){
   setFirstCol(getBoolean(attrVal));
  }
  attrVal=getValue(atts, "firstRow");
  if(attrVal!=null){
   setFirstRow(getBoolean(attrVal));
  }
  attrVal=getValue(atts, "lastCol");
  if(attrVal!=null){
   setLastCol(getBoolean(attrVal));
  }
  attrVal=getValue(atts, "lastRow");
  if(attrVal!=null){
   setLastRow(getBoolean(attrVal));
  }
  attrVal=getValue(atts, "rtl");
  if(attrVal!=null){
   setRtl(getBoolean(attrVal));
  }
  super.startElement(uri , localName , qName , atts);
 }
}
