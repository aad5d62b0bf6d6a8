/*
 * Gathers the shadeToTitle attribute and the fill, effect and extension children of one parsed
 * element into public fields. startElement converts shadeToTitle with getBoolean and stores it
 * before handing the tag to the base handler. attachChild sorts each child by namespace id: under
 * id 0 it recognises eight fill and effect elements, and under id 24 only extLst. Each match is
 * cast to its concrete type and stored, and everything else goes to the base class. Each fill
 * field is set on its own, so a reader tests each one for null to find which were present.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectContainer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNoFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPatternFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBackgroundProperties

    extends ElementHandlerDefault
{
    /**
     * Boxed so that null marks an absent attribute rather than false.
     */
    public Boolean shadeToTitle;
    public CTBlipFillProperties blipFill;
    public CTEffectContainer effectDag;
    public CTEffectList effectLst;
    public CTExtensionList extLst;
    public CTGradientFillProperties gradFill;
    public CTGroupFillProperties grpFill;
    public CTNoFillProperties noFill;
    public CTPatternFillProperties pattFill;
    public CTSolidColorFillProperties solidFill;

    /**
     * Setters overwrite, so if a child element repeats, the last one attached is the one kept.
     */
    public void setBlipFill(CTBlipFillProperties val) {
       blipFill = val;
    }

    public void setEffectDag(CTEffectContainer val) {
       effectDag = val;
    }

    public void setEffectLst(CTEffectList val) {
       effectLst = val;
    }

    public void setExtLst(CTExtensionList val) {
       extLst = val;
    }

    public void setGradFill(CTGradientFillProperties val) {
       gradFill = val;
    }

    public void setGrpFill(CTGroupFillProperties val) {
       grpFill = val;
    }

    public void setNoFill(CTNoFillProperties val) {
       noFill = val;
    }

    public void setPattFill(CTPatternFillProperties val) {
       pattFill = val;
    }

    public void setSolidFill(CTSolidColorFillProperties val) {
       solidFill = val;
    }

    public void setShadeToTitle(Boolean val) {
       shadeToTitle = val;
    }

   public CTBackgroundProperties(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void startElement( String uri,
                             String localName,
                             String qName,
                             Attributes atts) throws SAXException {
      String attrVal=null;
      attrVal=getValue(atts, "shadeToTitle");
      // The attribute is optional; when it is missing, getValue gives null and the field stays
      // null.
      if (attrVal != null) {
          setShadeToTitle( getBoolean(attrVal));
      }

      super.startElement(uri,localName,qName,atts);
   }

   public void attachChild(IElementHandler eh) {
      // Fill and effect children are recognised only with namespace id 0. An extLst arriving under
      // id 0 has no case here and falls to the default branch.
      if ((((ElementHandlerDefault)eh).namespaceId == 0)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_blipFill: setBlipFill((CTBlipFillProperties) eh);
              break;
          case ElementNames.ID_effectDag: setEffectDag((CTEffectContainer) eh);
              break;
          case ElementNames.ID_effectLst: setEffectLst((CTEffectList) eh);
              break;
          case ElementNames.ID_gradFill: setGradFill((CTGradientFillProperties) eh);
              break;
          case ElementNames.ID_grpFill: setGrpFill((CTGroupFillProperties) eh);
              break;
          case ElementNames.ID_noFill: setNoFill((CTNoFillProperties) eh);
              break;
          case ElementNames.ID_pattFill: setPattFill((CTPatternFillProperties) eh);
              break;
          case ElementNames.ID_solidFill: setSolidFill((CTSolidColorFillProperties) eh);
              break;
          // Unrecognised ids under namespace id 0 are handed to the base class, not dropped.
          default: super.attachChild(eh);
              break;
          }
      } else if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_extLst: setExtLst((CTExtensionList) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
