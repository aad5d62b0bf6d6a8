/*
 * Gathers repeated slide entries into a list. createChild builds a CTSlideRelationshipListEntry
 * for namespace 24 ordinal 2305, and attachChild appends that same object, so the cast in
 * attachChild relies on createChild having produced it.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSlideRelationshipList extends ElementHandlerDefault 
{
   public CTSlideRelationshipList(int namespaceId, ElementNames elementId) 
   {
      super(namespaceId, elementId);
   }

   /**
    * Stays null until the first entry arrives, so an element with no entries leaves it null rather
    * than empty.
    */
   public List<CTSlideRelationshipListEntry> sld;

   public void setSld(CTSlideRelationshipListEntry val) 
   {
      if (sld == null) 
      {
         sld = new ArrayList<CTSlideRelationshipListEntry>();
      }
      // Entries are appended in attach order with no duplicate check. For example, three entries
      // give a list of size 3 in document order.
      sld.add(val);
   }

   @Override
   public void attachChild(IElementHandler eh) 
   {
      if (((ElementHandlerDefault) eh).namespaceId == 24) 
      {
         switch (((ElementHandlerDefault) eh).elementId.ordinal()) 
         {
         case 2305:
            setSld((CTSlideRelationshipListEntry) eh);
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
         case 2305:
            return new CTSlideRelationshipListEntry(24, elementId);
         default:
            break;
         }
      }
      return super.createChild(namespaceId, elementId);
   }
}
