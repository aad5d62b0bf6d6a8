/*
 * Accumulates the columns of a table grid. Each finished CTTableCol child in namespace 0 with
 * ordinal 1341 is appended in arrival order, and other children go to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTableGrid extends ElementHandlerDefault
{
 public List <CTTableCol  > gridCol;
 

 public CTTableGrid(int namespaceId, ElementNames elementId)
 {
  super(namespaceId ,elementId);
 }
 public void setGridCol(CTTableCol val)
 {
  // The list is created on the first column, so gridCol stays null, not empty, when no columns
  // arrive. Duplicates are all kept.
  if(gridCol==null){
   gridCol=new ArrayList <CTTableCol  >();
  }
  gridCol.add(val);
 }
 public void attachChild(IElementHandler eh)
 {
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 1341:
     setGridCol(((CTTableCol)eh));
     return;
   }
  }
  super.attachChild(eh);
 }
}
