/*
 * Parses one element that marks a data label hidden, reading only its idx attribute as a long. It
 * overrides no child handling, so children go through the inherited behavior, and a missing idx
 * leaves idx at 0.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataLabelHidden extends ElementHandlerDefault {
  public long idx;

  public CTDataLabelHidden(int namespace, ElementNames element) {
    super(namespace, element);
  }

  public void setIdx(long idx){
    this.idx = idx;
  }

  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    String valStr = getValue(atts, "idx");
    if(valStr!=null){
      setIdx(getlong(valStr));
    }

    super.startElement(uri, localName, qName, atts);
  }
}
