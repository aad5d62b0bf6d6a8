/*
 * Reads a slide size element's width, height and size type from its attributes in startElement. It
 * parses cx and cy with getInt and type through STSlideSizeType.fromValue, then hands the element
 * to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlideSize extends ElementHandlerDefault
{
   public CTSlideSize(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   /**
    * As a primitive int, cx stays 0 when the attribute is absent, so a missing width cannot be
    * told from an explicit 0. The same holds for cy.
    */
   public int cx;

   public void setCx(int val)
   {
      cx = val;
   }

   public int cy;

   public void setCy(int val)
   {
      cy = val;
   }

   public STSlideSizeType type;

   public void setType(STSlideSizeType val)
   {
      type = val;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes atts)
         throws SAXException
   {
      String attrVal = null;
      attrVal = getValue(atts, "cx");
      if (attrVal != null)
      {
         setCx(getInt(attrVal));
      }
      attrVal = getValue(atts, "cy");
      if (attrVal != null)
      {
         setCy(getInt(attrVal));
      }
      attrVal = getValue(atts, "type");
      if (attrVal != null)
      {
         setType(STSlideSizeType.fromValue(attrVal));
      }
      super.startElement(uri, localName, qName, atts);
   }
}
