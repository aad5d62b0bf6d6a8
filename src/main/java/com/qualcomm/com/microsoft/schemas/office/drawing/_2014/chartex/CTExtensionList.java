/*
 * Collects extension children into a list. attachChild appends each child whose namespace id and
 * element ordinal match the extension case and passes the rest to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExtensionList extends ElementHandlerDefault {
  /**
   * Null until the first extension child arrives; its order follows the document.
   */
  public List<CTExtension> ext;

  public CTExtensionList(int namespace, ElementNames element) {
    super(namespace, element);
  }
  public void setExt(CTExtension e){
    if(ext == null ) {
      ext = new ArrayList<CTExtension>();
      
    }
    ext.add(e);
  }
  @SuppressWarnings("incomplete-switch")
  @Override
   
      public void attachChild(IElementHandler eh) {
        // children are matched by namespace id and ElementNames ordinal
        switch(((ElementHandlerDefault) eh).namespaceId){
        // Children that do not match are not dropped here; they fall through to super.attachChild.
        case 69:
          ;{
            switch(((ElementHandlerDefault) eh).elementId.ordinal()){
              case 1169:
               
                setExt((CTExtension) eh);;  return;
            }
          }
        }
        super.attachChild(eh);
      }
}
