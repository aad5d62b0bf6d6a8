/*
 * Collects the cmAuthor children of one parsed element into a list, in the order attachChild
 * receives them; any other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCommentAuthorList

    extends ElementHandlerDefault
{
    public List<CTCommentAuthor> cmAuthor;

    /**
     * Creates the list on the first call, so cmAuthor is null, not empty, when no author child was
     * attached.
     */
    public void setCmAuthor(CTCommentAuthor val) {
       if (this.cmAuthor == null ) {
          this.cmAuthor = new ArrayList<CTCommentAuthor>();
       }
       cmAuthor.add(val);
    }

   public CTCommentAuthorList(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void attachChild(IElementHandler eh) {
      if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_cmAuthor: setCmAuthor((CTCommentAuthor) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
