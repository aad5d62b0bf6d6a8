/*
 * Holds the parsed children of a table background style element. createChild builds handlers for
 * two child kinds, and attachChild later stores finished children into the four public fields by
 * matching their namespace and ElementNames ordinal. Anything that does not match goes to the
 * ElementHandlerDefault versions.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTableBackgroundStyle extends ElementHandlerDefault
{
 public CTEffectProperties effect;
 public CTStyleMatrixReference effectRef;
 public CTFillProperties fill;
 public CTStyleMatrixReference fillRef;
 
 public CTTableBackgroundStyle(int namespaceId, ElementNames elementId)
 {
  super(namespaceId ,elementId);
 }
 public void setEffect(CTEffectProperties val)
 {
  effect = val;
 }
 public void setEffectRef(CTStyleMatrixReference val)
 {
  effectRef = val;
 }
 public void setFill(CTFillProperties val)
 {
  fill = val;
 }
 public void setFillRef(CTStyleMatrixReference val)
 {
  fillRef = val;
 }
 public void attachChild(IElementHandler eh)
 {
  // Only namespace 0 children are considered. Each ordinal case casts the child to its setter's
  // type and returns, so a repeated child replaces the earlier one; unmatched children reach
  // super.attachChild.
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 1109:
     setEffect(((CTEffectProperties)eh));
     return;
    case 1201:
     setFill(((CTFillProperties)eh));
     return;
    case 1114:
     setEffectRef(((CTStyleMatrixReference)eh));
     return;
    case 1206:
     setFillRef(((CTStyleMatrixReference)eh));
     return;
   }
  }
  super.attachChild(eh);
 }
 public IElementHandler createChild(int namespaceId , ElementNames elementId)
 {
  // Only ordinals 1109 and 1201 get a handler here. The two reference ordinals that attachChild
  // accepts, and all other elements, are built by super.createChild.
  switch(namespaceId){
   case 0:
    switch(elementId.ordinal()){
     case 1109:
      return new CTEffectProperties(0, elementId);
     case 1201:
      return new CTFillProperties(0, elementId);
    }
   break;
  }
  return(super.createChild(namespaceId,elementId));
 }
}
