/*
 * Captures slide synchronisation data. startElement reads three optional attributes, turning the
 * two time stamps into DateTime objects and keeping the server slide id as text. attachChild
 * stores a namespace 24 extension list with ordinal 1170, and fields for absent attributes stay
 * null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlideSyncProperties extends ElementHandlerDefault
{
   public CTSlideSyncProperties(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   /**
    * Kept as the raw attribute string, with no parsing applied.
    */
   public String serverSldId;

   public void setServerSldId(String val)
   {
      serverSldId = val;
   }

   public DateTime serverSldModifiedTime;

   public void setServerSldModifiedTime(DateTime val)
   {
      serverSldModifiedTime = val;
   }

   public CTExtensionList extLst;

   public void setExtLst(CTExtensionList val)
   {
      extLst = val;
   }

   public DateTime clientInsertedTime;

   public void setClientInsertedTime(DateTime val)
   {
      clientInsertedTime = val;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes atts)
         throws SAXException
   {
      String attrVal = null;
      // The three reads are independent, so their order does not matter. Each is skipped when
      // getValue returns null, which leaves the field untouched.
      attrVal = getValue(atts, "clientInsertedTime");
      if (attrVal != null)
      {
         // The DateTime constructor receives the attribute text unchanged, so how malformed text
         // is handled is decided by that class.
         setClientInsertedTime(new DateTime(attrVal));
      }
      attrVal = getValue(atts, "serverSldId");
      if (attrVal != null)
      {
         setServerSldId(attrVal);
      }
      attrVal = getValue(atts, "serverSldModifiedTime");
      if (attrVal != null)
      {
         setServerSldModifiedTime(new DateTime(attrVal));
      }
      super.startElement(uri, localName, qName, atts);
   }

   @Override
   public void attachChild(IElementHandler eh)
   {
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
