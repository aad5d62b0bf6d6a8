/*
 * Reads a split transition's dir and orient attributes in startElement, converting each through
 * its enum's fromValue, and then hands the element to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSplitTransition extends ElementHandlerDefault
{
   public CTSplitTransition(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   /**
    * Uses STDirection, a different enum type from the STTransitionInOutDirectionType used by dir.
    */
   public STDirection orient;

   public void setOrient(STDirection val)
   {
      orient = val;
   }

   public STTransitionInOutDirectionType dir;

   public void setDir(STTransitionInOutDirectionType val)
   {
      dir = val;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes atts)
         throws SAXException
   {
      String attrVal = null;
      // dir is read before orient, but the two reads are independent. An absent attribute leaves
      // its field null.
      attrVal = getValue(atts, "dir");
      if (attrVal != null)
      {
         setDir(STTransitionInOutDirectionType.fromValue(attrVal));
      }
      attrVal = getValue(atts, "orient");
      if (attrVal != null)
      {
         setOrient(STDirection.fromValue(attrVal));
      }
      super.startElement(uri, localName, qName, atts);
   }
}
