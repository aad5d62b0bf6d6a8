/*
 * Collects one table cell while parsing. startElement copies the cell's span, merge and id
 * attributes into boxed fields, and attachChild stores the properties, text body and extension
 * list children as they finish. A null field means the attribute or child was absent.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableCell extends ElementHandlerDefault
{
 public CTOfficeArtExtensionList extLst;
 public CTTableCellProperties tcPr;
 public CTTextBody txBody;
 public Integer gridSpan;
 public Boolean hMerge;
 public String id;
 public Integer rowSpan;
 public Boolean vMerge;
 

 public CTTableCell(int namespaceId, ElementNames elementId)
 {
  super(namespaceId ,elementId);
 }
 public void setExtLst(CTOfficeArtExtensionList val)
 {
  extLst = val;
 }
 public void setTcPr(CTTableCellProperties val)
 {
  tcPr = val;
 }
 public void setTxBody(CTTextBody val)
 {
  txBody = val;
 }
 public void setGridSpan(Integer val)
 {
  gridSpan = val;
 }
 public void setHMerge(Boolean val)
 {
  hMerge = val;
 }
 public void setId(String val)
 {
  id = val;
 }
 public void setRowSpan(Integer val)
 {
  rowSpan = val;
 }
 public void setVMerge(Boolean val)
 {
  vMerge = val;
 }
 public void attachChild(IElementHandler eh)
 {
  // Children outside namespace 0, or with an ordinal not listed here, go to super.attachChild. A
  // listed child that repeats overwrites the previous one.
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 1170:
     setExtLst(((CTOfficeArtExtensionList)eh));
     return;
    case 2547:
     setTcPr(((CTTableCellProperties)eh));
     return;
    case 2684:
     setTxBody(((CTTextBody)eh));
     return;
   }
  }
  super.attachChild(eh);
 }

 public void startElement(String uri , String localName , String qName , Attributes atts) throws SAXException
 {
  // Attributes are read before super.startElement runs, and each is set only when present. For
  // example, a cell carrying only gridSpan leaves rowSpan, hMerge and vMerge null rather than
  // defaulted.
  String attrVal=getValue(atts, "gridSpan");
  if(attrVal!=null){
   setGridSpan(getInteger(attrVal));
  }
  attrVal=getValue(atts, "hMerge");
  if(attrVal!=null){
   setHMerge(getBoolean(attrVal));
  }
  attrVal=getValue(atts, "id");
  if(attrVal!=null){
   setId(attrVal);
  }
  attrVal=getValue(atts, "rowSpan");
  if(attrVal!=null){
   setRowSpan(getInteger(attrVal));
  }
  attrVal=getValue(atts, "vMerge");
  if(attrVal!=null){
   setVMerge(getBoolean(attrVal));
  }
  super.startElement(uri , localName , qName , atts);
 }
}
