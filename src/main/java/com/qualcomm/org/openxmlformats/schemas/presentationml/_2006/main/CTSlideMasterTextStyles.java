/*
 * Collects the three text list styles and the extension list of a slide master as its children are
 * attached. Each recognised child is routed by namespace id and element ordinal to one field, and
 * anything else goes to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSlideMasterTextStyles extends ElementHandlerDefault
{
   public CTSlideMasterTextStyles(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   public CTTextListStyle titleStyle;

   public void setTitleStyle(CTTextListStyle val)
   {
      titleStyle = val;
   }

   public CTTextListStyle bodyStyle;

   public void setBodyStyle(CTTextListStyle val)
   {
      bodyStyle = val;
   }

   public CTTextListStyle otherStyle;

   public void setOtherStyle(CTTextListStyle val)
   {
      otherStyle = val;
   }

   public CTExtensionList extLst;

   public void setExtLst(CTExtensionList val)
   {
      extLst = val;
   }

   @Override
   public void attachChild(IElementHandler eh)
   {
      // Three ordinals (2643, 567 and 1845) map to the same CTTextListStyle type, so the slot a
      // style lands in depends only on the element ordinal. A repeated child overwrites the
      // earlier one.
      if (((ElementHandlerDefault) eh).namespaceId == 24)
      {
         switch (((ElementHandlerDefault) eh).elementId.ordinal()) 
         {
          case 2643:
             setTitleStyle((CTTextListStyle) eh);
             return;
           case 567:
              setBodyStyle((CTTextListStyle) eh);
              return;
          case 1845:
             setOtherStyle((CTTextListStyle) eh);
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
