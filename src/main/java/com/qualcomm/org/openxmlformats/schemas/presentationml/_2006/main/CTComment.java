/*
 * Holds one comment element: its authorId, dt and idx attributes, its position, its text and an
 * extension list. startElement parses the attributes before delegating to the base handler.
 * createChild builds a CTExtensionListModify for an extLst child under namespace id 24, which is
 * the type attachChild later casts that child to. attachChild also takes the pos child and copies
 * the character data of the text child into a String.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D;
import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTComment

    extends ElementHandlerDefault
{
    public DateTime dt;
    public String text;
    public CTExtensionListModify extLst;
    public CTPoint2D pos;
    /**
     * Primitive longs stay 0 when the attribute is absent, so a missing authorId or idx reads the
     * same as an explicit 0.
     */
    public long authorId;
    public long idx;

    public void setExtLst(CTExtensionListModify val) {
       extLst = val;
    }

    public void setPos(CTPoint2D val) {
       pos = val;
    }

    public void setText(String val) {
       text = val;
    }

    public void setAuthorId(long val) {
       authorId = val;
    }

    public void setDt(DateTime val) {
       dt = val;
    }

    public void setIdx(long val) {
       idx = val;
    }

   public CTComment(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void startElement( String uri,
                             String localName,
                             String qName,
                             Attributes atts) throws SAXException {
      String attrVal=null;
      attrVal=getValue(atts, "authorId");
      if (attrVal != null) {
          setAuthorId( getlong(attrVal));
      }
      attrVal=getValue(atts, "dt");
      if (attrVal != null) {
          // The raw attribute string goes to the DateTime constructor, and whatever parsing there
          // is happens there.
          setDt( new DateTime(attrVal));
      }
      attrVal=getValue(atts, "idx");
      if (attrVal != null) {
          setIdx( getlong(attrVal));
      }

      super.startElement(uri,localName,qName,atts);
   }

   public void attachChild(IElementHandler eh) {
      if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_extLst: setExtLst((CTExtensionListModify) eh);
              break;
          case ElementNames.ID_pos: setPos((CTPoint2D) eh);
              break;
          // Only the text content is kept, read with getCDATA; the child handler itself is not
          // stored.
          case ElementNames.ID_text: setText(((ElementHandlerDefault)eh).getCDATA());
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }

  public IElementHandler createChild(int namespaceId, ElementNames elementId) {
      if ( (namespaceId == 24)){
          switch(elementId.ordinal()) {
          // attachChild casts an extLst child to CTExtensionListModify, so the handler for it is
          // created here with that type, and namespace id 24 is passed on to the new handler.
          case ElementNames.ID_extLst: return (new CTExtensionListModify(24,elementId));
          default: return super.createChild(namespaceId,elementId);
          }
      } else return super.createChild(namespaceId,elementId);
  }
}
