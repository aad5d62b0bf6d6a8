/*
 * Records three boolean view flags from the tag and the cViewPr and guideLst children of one
 * parsed element. startElement converts each flag that is present with getBoolean before handing
 * the tag to the base handler. attachChild stores the two known children found under namespace id
 * 24 and passes all others to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCommonSlideViewProperties

    extends ElementHandlerDefault
{
    /**
     * Boxed, so a flag missing from the tag stays null instead of reading as false.
     */
    public Boolean showGuides;
    public Boolean snapToGrid;
    public Boolean snapToObjects;
    public CTCommonViewProperties cViewPr;
    public CTGuideList guideLst;

    public void setCViewPr(CTCommonViewProperties val) {
       cViewPr = val;
    }

    public void setGuideLst(CTGuideList val) {
       guideLst = val;
    }

    public void setShowGuides(Boolean val) {
       showGuides = val;
    }

    public void setSnapToGrid(Boolean val) {
       snapToGrid = val;
    }

    public void setSnapToObjects(Boolean val) {
       snapToObjects = val;
    }

   public CTCommonSlideViewProperties(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void startElement( String uri,
                             String localName,
                             String qName,
                             Attributes atts) throws SAXException {
      String attrVal=null;
      // Each flag is checked separately, and absent ones are skipped and keep their previous
      // value.
      attrVal=getValue(atts, "showGuides");
      if (attrVal != null) {
          setShowGuides( getBoolean(attrVal));
      }
      attrVal=getValue(atts, "snapToGrid");
      if (attrVal != null) {
          setSnapToGrid( getBoolean(attrVal));
      }
      attrVal=getValue(atts, "snapToObjects");
      if (attrVal != null) {
          setSnapToObjects( getBoolean(attrVal));
      }

      super.startElement(uri,localName,qName,atts);
   }

   public void attachChild(IElementHandler eh) {
      // Only namespace id 24 is searched, and within it, ids other than cViewPr and guideLst fall
      // to the default branch.
      if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_cViewPr: setCViewPr((CTCommonViewProperties) eh);
              break;
          case ElementNames.ID_guideLst: setGuideLst((CTGuideList) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
