/*
 * Records the id attribute of a smart tags element in startElement, before passing the element on
 * to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSmartTags extends ElementHandlerDefault
{
   public CTSmartTags(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   /**
    * Stays null when the element has no id attribute; otherwise the text is stored as given.
    */
   public String id;

   public void setId(String val)
   {
      id = val;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes atts)
         throws SAXException
   {
      String attrVal = null;
      attrVal = getValue(atts, "id");
      if (attrVal != null)
      {
         setId(attrVal);
      }
      super.startElement(uri, localName, qName, atts);
   }
}
