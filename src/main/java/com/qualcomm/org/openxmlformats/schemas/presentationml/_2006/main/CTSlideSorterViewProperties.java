/*
 * Holds slide sorter view settings. startElement reads the optional showFormatting flag, and
 * attachChild later stores the common view properties (ordinal 642) and the extension list
 * (ordinal 1170) when they arrive as namespace 24 children; other children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlideSorterViewProperties extends ElementHandlerDefault
{
   public CTSlideSorterViewProperties(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   public CTCommonViewProperties cViewPr;

   public void setCViewPr(CTCommonViewProperties val)
   {
      cViewPr = val;
   }

   /**
    * A boxed Boolean, so null means the attribute was absent, which keeps it distinct from an
    * explicit false.
    */
   public Boolean showFormatting;

   public void setShowFormatting(Boolean val)
   {
      showFormatting = val;
   }

   public CTExtensionList extLst;

   public void setExtLst(CTExtensionList val)
   {
      extLst = val;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes atts)
         throws SAXException
   {
      String attrVal = null;
      attrVal = getValue(atts, "showFormatting");
      if (attrVal != null)
      {
         setShowFormatting(getBoolean(attrVal));
      }
      super.startElement(uri, localName, qName, atts);
   }

   @Override
   public void attachChild(IElementHandler eh)
   {
      // The cast assumes every attached handler is an ElementHandlerDefault; any other
      // IElementHandler would raise ClassCastException here.
      if (((ElementHandlerDefault) eh).namespaceId == 24)
      {
         switch (((ElementHandlerDefault) eh).elementId.ordinal()) 
         {
          case 642:
             setCViewPr((CTCommonViewProperties) eh);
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
