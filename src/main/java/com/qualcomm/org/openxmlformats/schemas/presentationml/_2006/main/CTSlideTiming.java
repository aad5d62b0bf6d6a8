/*
 * Collects a slide's timing children: the time node list, the build list and an extension list.
 * createChild supplies a CTExtensionListModify for namespace 24 ordinal 1170, and attachChild
 * later casts the child with that ordinal back to CTExtensionListModify, so the two overrides must
 * stay in step.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSlideTiming extends ElementHandlerDefault
{
   public CTSlideTiming(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   public CTTimeNodeList tnLst;

   public void setTnLst(CTTimeNodeList val)
   {
      tnLst = val;
   }

   public CTBuildList bldLst;

   public void setBldLst(CTBuildList val)
   {
      bldLst = val;
   }

   public CTExtensionListModify extLst;

   public void setExtLst(CTExtensionListModify val)
   {
      extLst = val;
   }

   @Override
   public void attachChild(IElementHandler eh)
   {
      if (((ElementHandlerDefault) eh).namespaceId == 24)
      {
         // Only the extension list is created in this class. The objects for ordinals 2650 and 546
         // come from the base createChild and must be a CTTimeNodeList and a CTBuildList for these
         // casts to succeed.
         switch (((ElementHandlerDefault) eh).elementId.ordinal()) 
         {
          case 2650:
             setTnLst((CTTimeNodeList) eh);
             return;
          case 546:
             setBldLst((CTBuildList) eh);
             return;
          case 1170:
             setExtLst((CTExtensionListModify) eh);
             return;
         default:
            break;
         }
      }
      super.attachChild(eh);
   }

   @Override
   public IElementHandler createChild(int namespaceId, ElementNames elementId)
   {
      if (namespaceId == 24)
      {
         switch (elementId.ordinal()) 
         {
          case 1170:
             return new CTExtensionListModify(24, elementId );
         default:
            break;
         }
      }
      return super.createChild(namespaceId, elementId);
   }
}
