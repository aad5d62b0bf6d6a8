/*
 * Holds slide view settings by attaching two namespace 24 children: the common slide view
 * properties under ordinal 639 and the extension list under ordinal 1170. Any other child goes to
 * the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSlideViewProperties extends ElementHandlerDefault
{
   public CTSlideViewProperties(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   public CTCommonSlideViewProperties cSldViewPr;

   public void setCSldViewPr(CTCommonSlideViewProperties val)
   {
      cSldViewPr = val;
   }

   public CTExtensionList extLst;

   public void setExtLst(CTExtensionList val)
   {
      extLst = val;
   }

   @Override
   public void attachChild(IElementHandler eh)
   {
      if (((ElementHandlerDefault) eh).namespaceId == 24)
      {
         switch (((ElementHandlerDefault) eh).elementId.ordinal()) 
         {
          case 639:
             // The child object comes from the base createChild, which must produce a
             // CTCommonSlideViewProperties for ordinal 639 or this cast fails.
             setCSldViewPr((CTCommonSlideViewProperties) eh);
             return;
          case 1170:
             setExtLst((CTExtensionList) eh);
             return;
         default:
            break;
         }
      }
      super.attachChild(eh);
   }
}
