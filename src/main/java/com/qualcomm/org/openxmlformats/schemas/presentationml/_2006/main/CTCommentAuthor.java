/*
 * Reads the attributes of one comment author element, namely clrIdx, id, initials, lastIdx and
 * name, into fields in startElement, then delegates the tag to the base handler. attachChild keeps
 * only an extLst child under namespace id 24 and passes every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCommentAuthor

    extends ElementHandlerDefault
{
    /**
     * The three numeric fields are primitive, so any of them left out of the tag stays 0 and
     * cannot be told apart from an explicit 0.
     */
    public long clrIdx;
    public long id;
    public long lastIdx;
    /**
     * The string fields stay null when their attributes are absent, and present values are stored
     * as given, without conversion.
     */
    public String initials;
    public String name;
    public CTExtensionList extLst;

    public void setExtLst(CTExtensionList val) {
       extLst = val;
    }

    public void setClrIdx(long val) {
       clrIdx = val;
    }

    public void setId(long val) {
       id = val;
    }

    public void setInitials(String val) {
       initials = val;
    }

    public void setLastIdx(long val) {
       lastIdx = val;
    }

    public void setName(String val) {
       name = val;
    }

   public CTCommentAuthor(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void startElement( String uri,
                             String localName,
                             String qName,
                             Attributes atts) throws SAXException {
      String attrVal=null;
      // Each attribute is read on its own, so any subset may be present, and a missing one leaves
      // its field at its default.
      attrVal=getValue(atts, "clrIdx");
      if (attrVal != null) {
          setClrIdx( getlong(attrVal));
      }
      attrVal=getValue(atts, "id");
      if (attrVal != null) {
          setId( getlong(attrVal));
      }
      attrVal=getValue(atts, "initials");
      if (attrVal != null) {
          setInitials( (attrVal));
      }
      attrVal=getValue(atts, "lastIdx");
      if (attrVal != null) {
          setLastIdx( getlong(attrVal));
      }
      attrVal=getValue(atts, "name");
      if (attrVal != null) {
          setName( (attrVal));
      }

      super.startElement(uri,localName,qName,atts);
   }

   public void attachChild(IElementHandler eh) {
      if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_extLst: setExtLst((CTExtensionList) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
