/*
 * Holds the cell style and cell text style children of a table part style. attachChild matches
 * finished namespace-0 children by ElementNames ordinal, stores them in the two fields, and passes
 * any other child to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTablePartStyle extends ElementHandlerDefault
{
 public CTTableStyleCellStyle tcStyle;
 public CTTableStyleTextStyle tcTxStyle;
 

 public CTTablePartStyle(int namespaceId, ElementNames elementId)
 {
  super(namespaceId ,elementId);
 }
 public void setTcStyle(CTTableStyleCellStyle val)
 {
  tcStyle = val;
 }
 public void setTcTxStyle(CTTableStyleTextStyle val)
 {
  tcTxStyle = val;
 }
 public void attachChild(IElementHandler eh)
 {
  // A repeated child overwrites the earlier one. A field that is still null means that child never
  // arrived.
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 2549:
     setTcStyle(((CTTableStyleCellStyle)eh));
     return;
    case 2550:
     setTcTxStyle(((CTTableStyleTextStyle)eh));
     return;
   }
  }
  super.attachChild(eh);
 }
}
