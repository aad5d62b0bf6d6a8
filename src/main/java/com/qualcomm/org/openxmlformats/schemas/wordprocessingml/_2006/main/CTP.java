/*
 * Fills one element's handler state from a SAX parse. startElement turns seven hex attributes into
 * byte arrays, createChild supplies a CTPPr for the properties child, and attachChild files each
 * finished child into either pPr or the ordered egpContent list. egpContent mixes many element
 * kinds from two namespace ids in attachment order, so readers must check each entry's type.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTP extends ElementHandlerDefault {
  public byte[] rsidR;
  public byte[] rsidRDefault;
  public byte[] rsidP;
  public byte[] rsidDel;
  public byte[] rsidRPr;
  public byte[] paraId;
  public byte[] textId;

  public CTPPr pPr;
  /**
   * Holds content children in arrival order and stays null until the first one is attached.
   */
  public List<ElementHandlerDefault> egpContent;

  public CTP(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setEgpContent(ElementHandlerDefault val) {
    if (this.egpContent == null) {
      this.egpContent = new ArrayList();
    }
    this.egpContent.add(val);
  }

  public void setPPr(CTPPr val) {
    this.pPr = val;
  }

  public void setParaId(byte[] val) {
    this.paraId = val;
  }
  
  public void setRsidDel(byte[] val) {
    this.rsidDel = val;
  }
  
  public void setRsidP(byte[] val) {
    this.rsidP = val;
  }
  
  public void setRsidR(byte[] val) {
    this.rsidR = val;
  }
  
  public void setRsidRDefault(byte[] val) {
    this.rsidRDefault = val;
  }
  
  public void setRsidRPr(byte[] val) {
    this.rsidRPr = val;
  }
  
  public void setTextId(byte[] val) {
    this.textId = val;
  }

  @Override
  public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {
      String val;
      // Each present attribute's text goes through getHexBinary, and the resulting array replaces
      // the field; absent attributes leave their fields unchanged.
      val = getValue(atts, "paraId");
      if (val != null) {
	setParaId(getHexBinary(val));
      }
      val = getValue(atts, "rsidDel");
      if (val != null) {
	setRsidDel(getHexBinary(val));
      }
      val = getValue(atts, "rsidP");
      if (val != null) {
	setRsidP(getHexBinary(val));
      }
      val = getValue(atts, "rsidR");
      if (val != null) {
	setRsidR(getHexBinary(val));
      }
      val = getValue(atts, "rsidRDefault");
      if (val != null) {
	setRsidRDefault(getHexBinary(val));
      }
      val = getValue(atts, "rsidRPr");
      if (val != null) {
	setRsidRPr(getHexBinary(val));
      }
      val = getValue(atts, "textId");
      if (val != null) {
	setTextId(getHexBinary(val));
      }
      // Called last, so the base handler runs after every attribute field is set.
      super.startElement (uri,localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 35) {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {
        // All these ordinals share one branch. A new content element kind must have its ordinal
        // listed here, or it falls through to the base attachChild.
        case 512:
        case 574:
        case 575:
        case 796:
        case 797:
        case 883:
        case 888:
        case 889:
        case 890:
        case 891:
        case 892:
        case 893:
        case 894:
        case 895:
        case 976:
        case 998:
        case 1235:
        case 1428:
        case 1461:
        case 1708:
        case 1709:
        case 1710:
        case 1711:
        case 1712:
        case 1713:
        case 1896:
        case 1897:
        case 2001:
        case 2041:
        case 2206:
        case 2337:
        case 2454:
          setEgpContent((ElementHandlerDefault) child);
          return;
        // A second properties child replaces the first, because setPPr overwrites instead of
        // appending.
        case 1858:
          setPPr((CTPPr) child);
          return;
      }
    } else if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {
        case 1805:
        case 1806:
          setEgpContent((ElementHandlerDefault) child);
          return;
      }
    }
    super.attachChild(child);
  }

  @Override
  public IElementHandler createChild(int namespaceID, ElementNames elementId) {
    if (namespaceID == 35) {
      switch (elementId.ordinal()) {
        // Only the properties child gets its class here. Content children are built by the base
        // createChild, and the cast in attachChild needs each of them to be an
        // ElementHandlerDefault.
        case 1858:
          return new CTPPr(namespaceID, elementId);
      }
    }
    return super.createChild(namespaceID, elementId);
  }
  
}
