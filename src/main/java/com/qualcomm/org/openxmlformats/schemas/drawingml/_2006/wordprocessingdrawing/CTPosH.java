/*
 * Reads a horizontal position element. relativeFrom comes from an attribute, while the offset and
 * alignment arrive as child elements whose text is read when each child is attached. Either value
 * stays null if its child never appears.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  CTPosH extends ElementHandlerDefault {
  public CTPosH(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public STAlignH align;
  public Integer posOffset;
  public STRelFromH relativeFrom;

  public void setAlign(STAlignH val) {
    align = val;
  }

  public void setPosOffset(Integer val) {
    posOffset = val;
  }

  public void setRelativeFrom(STRelFromH val) {
    relativeFrom = val;
  }

  @Override
  public void startElement(
      String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    attrVal = getValue(atts, "relativeFrom");
    if(attrVal != null) {
      // fromValue maps the attribute text to an STRelFromH constant.
      setRelativeFrom(STRelFromH.fromValue(attrVal));
    }

    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Children are matched by namespace id and ElementNames ordinal.
    switch(((ElementHandlerDefault)eh).namespaceId) {
      case 8:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          // The offset is read from the child handler's text as an Integer; the handler itself is
          // not kept.
          case 1971:
            setPosOffset(((ElementHandlerDefault)eh).getInteger());
            return;
          // The alignment is read from the child's CDATA and converted with STAlignH.fromValue. A
          // repeated child overwrites the earlier value.
          case 384:
            setAlign(STAlignH.fromValue(((ElementHandlerDefault)eh).getCDATA()));
            return;
          }
        break;
      }
    super.attachChild(eh);
  }
}
