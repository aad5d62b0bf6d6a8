/*
 * Holds one slide master list entry built from SAX events. startElement copies the element's two
 * id attributes into fields, and attachChild stores a nested extension list. Unrecognised children
 * are passed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlideMasterIdListEntry extends ElementHandlerDefault
{
   public CTSlideMasterIdListEntry(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   public String relId;

   public void setRelId(String val)
   {
      relId = val;
   }

   public Long id;

   public void setId(Long val)
   {
      id = val;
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
      // Two attributes share the local name id and are told apart only by namespace. The one with
      // an empty namespace URI becomes the numeric id, and the one in the relationships namespace
      // becomes relId.
      attrVal = getValue(atts, "", "id");
      if (attrVal != null)
      {
         setId(getLong(attrVal));
      }
      attrVal = getValue(atts, "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
      if (attrVal != null)
      {
         setRelId(attrVal);
      }
      super.startElement(uri, localName, qName, atts);
   }

   @Override
   public void attachChild(IElementHandler eh)
   {
      // Only a namespace 24 child with ordinal 1170 is kept here. Every other child falls through
      // to the base handler unchanged.
      if (((ElementHandlerDefault) eh).namespaceId == 24)
      {
         switch (((ElementHandlerDefault) eh).elementId.ordinal()) 
         {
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
