/*
 * Reads a vertical position element. relativeFrom comes from an attribute, and the offset and
 * alignment come from child elements whose text attachChild converts. createChild supplies a plain
 * handler for the alignment child so that attachChild can read its character data.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  CTPosV extends ElementHandlerDefault {
  public CTPosV(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public STAlignV align;
  public Integer posOffset;
  public STRelFromV relativeFrom;

  public void setAlign(STAlignV val) {
    align = val;
  }

  public void setPosOffset(Integer val) {
    posOffset = val;
  }

  public void setRelativeFrom(STRelFromV val) {
    relativeFrom = val;
  }

  @Override
  public void startElement(
      String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    attrVal = getValue(atts, "relativeFrom");
    if(attrVal != null) {
      setRelativeFrom(STRelFromV.fromValue(attrVal));
    }

    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Children are matched by namespace id and ElementNames ordinal.
    switch(((ElementHandlerDefault)eh).namespaceId) {
      case 8:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          // posOffset is read from the child's text through getInteger, and a later offset child
          // replaces an earlier one.
          case 1971:
            setPosOffset(((ElementHandlerDefault)eh).getInteger());
            return;
          // Stored as an STAlignV constant converted from the child's CDATA, not as the handler
          // itself.
          case 384:
            setAlign(STAlignV.fromValue(((ElementHandlerDefault)eh).getCDATA()));
            return;
          }
        break;
      }
    super.attachChild(eh);
  }

  @Override
  public IElementHandler createChild(final int namespaceId,
      final ElementNames elementIdNS) {
    // Only the alignment child under namespace 8 gets a plain ElementHandlerDefault here. Every
    // other child, including the offset, is built by the base class.
    switch (namespaceId) {
      case 8:
        switch (elementIdNS.ordinal()) {
          case 384:
            return new ElementHandlerDefault(namespaceId, elementIdNS);
          }
        break;
      }

    return super.createChild(namespaceId, elementIdNS);
  }
}
