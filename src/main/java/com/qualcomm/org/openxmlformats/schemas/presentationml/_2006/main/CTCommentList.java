/*
 * Gathers each cm child of one parsed element, as a CTComment, into a list in attach order; other
 * children are passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCommentList

    extends ElementHandlerDefault
{
    public List<CTComment> cm;

    /**
     * The list is created lazily here, so it stays null for an element without cm children.
     */
    public void setCm(CTComment val) {
       if (this.cm == null ) {
          this.cm = new ArrayList<CTComment>();
       }
       cm.add(val);
    }

   public CTCommentList(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void attachChild(IElementHandler eh) {
      if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_cm: setCm((CTComment) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
