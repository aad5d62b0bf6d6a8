/*
 * Gathers the border lines of a table cell style. attachChild routes each finished namespace-0
 * child by its ElementNames ordinal into one of eight line-style fields or the extension list.
 * There is no attribute handling or createChild override, so child construction and all other
 * elements are left to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTableCellBorderStyle extends ElementHandlerDefault
{
 /**
  * Each of the eight line-style fields holds the last child attached with its ordinal; null means
  * none arrived.
  */
 public CTThemeableLineStyle bottom;
 public CTOfficeArtExtensionList extLst;
 public CTThemeableLineStyle insideH;
 public CTThemeableLineStyle insideV;
 public CTThemeableLineStyle left;
 public CTThemeableLineStyle right;
 public CTThemeableLineStyle tl2Br;
 public CTThemeableLineStyle top;
 public CTThemeableLineStyle tr2Bl;
 

 public CTTableCellBorderStyle(int namespaceId, ElementNames elementId)
 {
  super(namespaceId ,elementId);
 }
 public void setBottom(CTThemeableLineStyle val)
 {
  bottom = val;
 }
 public void setExtLst(CTOfficeArtExtensionList val)
 {
  extLst = val;
 }
 public void setInsideH(CTThemeableLineStyle val)
 {
  insideH = val;
 }
 public void setInsideV(CTThemeableLineStyle val)
 {
  insideV = val;
 }
 public void setLeft(CTThemeableLineStyle val)
 {
  left = val;
 }
 public void setRight(CTThemeableLineStyle val)
 {
  right = val;
 }
 public void setTl2Br(CTThemeableLineStyle val)
 {
  tl2Br = val;
 }
 public void setTop(CTThemeableLineStyle val)
 {
  top = val;
 }
 public void setTr2Bl(CTThemeableLineStyle val)
 {
  tr2Bl = val;
 }
 public void attachChild(IElementHandler eh)
 {
  // All eight line-style ordinals cast to the same CTThemeableLineStyle type, so the ordinal alone
  // decides which field is filled. For example, a child with ordinal 592 lands in bottom.
  // Unmatched children go to super.attachChild.
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 1170:
     setExtLst(((CTOfficeArtExtensionList)eh));
     return;
    case 592:
     setBottom(((CTThemeableLineStyle)eh));
     return;
    case 1462:
     setInsideH(((CTThemeableLineStyle)eh));
     return;
    case 1463:
     setInsideV(((CTThemeableLineStyle)eh));
     return;
    case 1533:
     setLeft(((CTThemeableLineStyle)eh));
     return;
    case 2121:
     setRight(((CTThemeableLineStyle)eh));
     return;
    case 2644:
     setTl2Br(((CTThemeableLineStyle)eh));
     return;
    case 2652:
     setTop(((CTThemeableLineStyle)eh));
     return;
    case 2660:
     setTr2Bl(((CTThemeableLineStyle)eh));
     return;
   }
  }
  super.attachChild(eh);
 }
}
