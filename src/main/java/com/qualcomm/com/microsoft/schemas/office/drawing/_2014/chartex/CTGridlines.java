/*
 * Holds gridline formatting. It reads no attributes and overrides only child attachment, keeping
 * shape properties and an extension list from matching children and passing the rest to the
 * superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGridlines extends ElementHandlerDefault {
  public CTShapeProperties spPr;
  public CTExtensionList extLst;

  public CTGridlines(int namespace, ElementNames element) {
    super(namespace, element);
  }
  public void setExtLst(CTExtensionList e){
    extLst = e;
  }
  public void setSpPr(CTShapeProperties e){
    spPr = e;
  }
  @SuppressWarnings("incomplete-switch")
  @Override
   
      public void attachChild(IElementHandler eh) {
        // children are matched by namespace id and ElementNames ordinal
        switch(((ElementHandlerDefault) eh).namespaceId){
        case 69:
          ;{
            // Each case returns after storing, so a matched child is not also handed to
            // super.attachChild; a later child of the same kind replaces an earlier one.
            switch(((ElementHandlerDefault) eh).elementId.ordinal()){
              case 2368:
             
                setSpPr((CTShapeProperties) eh);;  return;
              case 1170:
             
                setExtLst((CTExtensionList) eh);;  return;
            }
          }
        }
        super.attachChild(eh);
      }
}
