/*
 * Receives the attributes and child elements of one XML element during SAX parsing and keeps them
 * in public fields. startElement reads the optional isPhoto and userDrawn attributes, converts
 * them with getBoolean, stores them, and then passes the tag to the base handler. attachChild is
 * handed each child handler and picks the field by the child's namespace id and element id. It
 * casts the child to its concrete type and stores it there, and any child it does not recognise
 * goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAudioCD;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAudioFile;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEmbeddedWAVAudioFile;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTQuickTimeFile;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTVideoFile;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTApplicationNonVisualDrawingProps

    extends ElementHandlerDefault
{
    /**
     * Both flags are boxed, so null means the attribute was absent from the tag, which a primitive
     * false could not show.
     */
    public Boolean isPhoto;
    public Boolean userDrawn;
    public CTAudioCD audioCd;
    public CTAudioFile audioFile;
    public CTCustomerDataList custDataLst;
    public CTExtensionList extLst;
    public CTPlaceholder ph;
    public CTQuickTimeFile quickTimeFile;
    public CTVideoFile videoFile;
    public CTEmbeddedWAVAudioFile wavAudioFile;

    /**
     * Each setter overwrites its field, so if the same child element appears twice, the one
     * attached last is kept.
     */
    public void setAudioCd(CTAudioCD val) {
       audioCd = val;
    }

    public void setAudioFile(CTAudioFile val) {
       audioFile = val;
    }

    public void setCustDataLst(CTCustomerDataList val) {
       custDataLst = val;
    }

    public void setExtLst(CTExtensionList val) {
       extLst = val;
    }

    public void setPh(CTPlaceholder val) {
       ph = val;
    }

    public void setQuickTimeFile(CTQuickTimeFile val) {
       quickTimeFile = val;
    }

    public void setVideoFile(CTVideoFile val) {
       videoFile = val;
    }

    public void setWavAudioFile(CTEmbeddedWAVAudioFile val) {
       wavAudioFile = val;
    }

    public void setIsPhoto(Boolean val) {
       isPhoto = val;
    }

    public void setUserDrawn(Boolean val) {
       userDrawn = val;
    }

   public CTApplicationNonVisualDrawingProps(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void startElement( String uri,
                             String localName,
                             String qName,
                             Attributes atts) throws SAXException {
      String attrVal=null;
      // getValue gives null for a missing attribute, and the null check leaves the field untouched
      // in that case.
      attrVal=getValue(atts, "isPhoto");
      if (attrVal != null) {
          setIsPhoto( getBoolean(attrVal));
      }
      attrVal=getValue(atts, "userDrawn");
      if (attrVal != null) {
          setUserDrawn( getBoolean(attrVal));
      }

      super.startElement(uri,localName,qName,atts);
   }

   public void attachChild(IElementHandler eh) {
      // The switch keys on the enum ordinal, so each ID_ case label has to equal the ordinal of
      // its ElementNames value, and every child handler is assumed to be an ElementHandlerDefault.
      if ((((ElementHandlerDefault)eh).namespaceId == 0)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          // Each cast assumes the handler built for that id is of the listed class; any other
          // class would throw ClassCastException here.
          case ElementNames.ID_audioCd: setAudioCd((CTAudioCD) eh);
              break;
          case ElementNames.ID_audioFile: setAudioFile((CTAudioFile) eh);
              break;
          case ElementNames.ID_quickTimeFile: setQuickTimeFile((CTQuickTimeFile) eh);
              break;
          case ElementNames.ID_videoFile: setVideoFile((CTVideoFile) eh);
              break;
          case ElementNames.ID_wavAudioFile: setWavAudioFile((CTEmbeddedWAVAudioFile) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_custDataLst: setCustDataLst((CTCustomerDataList) eh);
              break;
          case ElementNames.ID_extLst: setExtLst((CTExtensionList) eh);
              break;
          case ElementNames.ID_ph: setPh((CTPlaceholder) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
