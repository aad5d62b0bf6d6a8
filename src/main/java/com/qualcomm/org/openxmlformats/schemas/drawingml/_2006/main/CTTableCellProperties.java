/*
 * Builds a table cell's properties while parsing. startElement turns the anchor, overflow,
 * vertical and margin attributes into fields, and attachChild stores each finished child element
 * by namespace and ElementNames ordinal. Fill children, border lines, 3D settings, headers and the
 * extension list each land in their own field, and everything unmatched is passed to
 * ElementHandlerDefault. Each fill child is stored in its own field, so the class keeps whatever
 * combination of fills arrives.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableCellProperties extends ElementHandlerDefault
{
 /**
  * Fill fields are set independently, so more than one can be non-null when the input has several
  * fill children.
  */
 public CTBlipFillProperties blipFill;
 public CTCell3D cell3D;
 public CTOfficeArtExtensionList extLst;
 public CTGradientFillProperties gradFill;
 public CTGroupFillProperties grpFill;
 public CTHeaders headers;
 /**
  * The six CTLineProperties fields are filled only by the second switch in attachChild, keyed by
  * ordinal.
  */
 public CTLineProperties lnB;
 public CTLineProperties lnBlToTr;
 public CTLineProperties lnL;
 public CTLineProperties lnR;
 public CTLineProperties lnT;
 public CTLineProperties lnTlToBr;
 public CTNoFillProperties noFill;
 public CTPatternFillProperties pattFill;
 public CTSolidColorFillProperties solidFill;
 public STTextAnchoringType anchor;
 public Boolean anchorCtr;
 public STTextHorzOverflowType horzOverflow;
 /**
  * Margins stay as the raw attribute text, with no parsing here. Null means the attribute was
  * absent.
  */
 public String marB;
 public String marL;
 public String marR;
 public String marT;
 public STTextVerticalType vert;
 

 public CTTableCellProperties(int namespaceId, ElementNames elementId)
 {
  super(namespaceId ,elementId);
 }
 public void setBlipFill(CTBlipFillProperties val)
 {
  blipFill = val;
 }
 public void setCell3D(CTCell3D val)
 {
  cell3D = val;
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
 public void setHeaders(CTHeaders val)
 {
  headers = val;
 }
 public void setLnB(CTLineProperties val)
 {
  lnB = val;
 }
 public void setLnBlToTr(CTLineProperties val)
 {
  lnBlToTr = val;
 }
 public void setLnL(CTLineProperties val)
 {
  lnL = val;
 }
 public void setLnR(CTLineProperties val)
 {
  lnR = val;
 }
 public void setLnT(CTLineProperties val)
 {
  lnT = val;
 }
 public void setLnTlToBr(CTLineProperties val)
 {
  lnTlToBr = val;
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
 public void setAnchor(STTextAnchoringType val)
 {
  anchor = val;
 }
 public void setAnchorCtr(Boolean val)
 {
  anchorCtr = val;
 }
 public void setHorzOverflow(STTextHorzOverflowType val)
 {
  horzOverflow = val;
 }
 public void setMarB(String val)
 {
  marB = val;
 }
 public void setMarL(String val)
 {
  marL = val;
 }
 public void setMarR(String val)
 {
  marR = val;
 }
 public void setMarT(String val)
 {
  marT = val;
 }
 public void setVert(STTextVerticalType val)
 {
  vert = val;
 }
 public void attachChild(IElementHandler eh)
 {
  // The first pass covers fill, 3D, headers and extension-list children in namespace 0. A match
  // returns at once, and a repeated child replaces the earlier value.
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 553:
     setBlipFill(((CTBlipFillProperties)eh));
     return;
    case 681:
     setCell3D(((CTCell3D)eh));
     return;
    case 1327:
     setGradFill(((CTGradientFillProperties)eh));
     return;
    case 1358:
     setGrpFill(((CTGroupFillProperties)eh));
     return;
    case 1387:
     setHeaders(((CTHeaders)eh));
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
   }
  }
  // This switch is reached only when the first one matched nothing. It maps the six line-property
  // ordinals, for example 1588 to lnL and 1585 to lnB, all cast to CTLineProperties. Anything
  // still unmatched goes to super.attachChild.
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 1588:
     setLnL(((CTLineProperties)eh));
     return;
    case 1590:
     setLnR(((CTLineProperties)eh));
     return;
    case 1594:
     setLnT(((CTLineProperties)eh));
     return;
    case 1585:
     setLnB(((CTLineProperties)eh));
     return;
    case 1595:
     setLnTlToBr(((CTLineProperties)eh));
     return;
    case 1586:
     setLnBlToTr(((CTLineProperties)eh));
     return;
   }
  }
  super.attachChild(eh);
 }

 public void startElement(String uri , String localName , String qName , Attributes atts) throws SAXException
 {
  // Enumerated attributes go through each type's fromValue, booleans through getBoolean, and
  // margins are copied unchanged. Every attribute is optional and leaves its field null when
  // missing. All fields are set before super.startElement runs.
  String attrVal=getValue(atts, "anchor");
  if(attrVal!=null){
   setAnchor(STTextAnchoringType.fromValue(attrVal));
  }
  attrVal=getValue(atts, "anchorCtr");
  if(attrVal!=null){
   setAnchorCtr(getBoolean(attrVal));
  }
  attrVal=getValue(atts, "horzOverflow");
  if(attrVal!=null){
   setHorzOverflow(STTextHorzOverflowType.fromValue(attrVal));
  }
  attrVal=getValue(atts, "marB");
  if(attrVal!=null){
   setMarB(attrVal);
  }
  attrVal=getValue(atts, "marL");
  if(attrVal!=null){
   setMarL(attrVal);
  }
  attrVal=getValue(atts, "marR");
  if(attrVal!=null){
   setMarR(attrVal);
  }
  attrVal=getValue(atts, "marT");
  if(attrVal!=null){
   setMarT(attrVal);
  }
  attrVal=getValue(atts, "vert");
  if(attrVal!=null){
   setVert(STTextVerticalType.fromValue(attrVal));
  }
  super.startElement(uri , localName , qName , atts);
 }
}
