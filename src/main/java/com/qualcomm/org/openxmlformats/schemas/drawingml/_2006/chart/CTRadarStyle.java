/*
 * On element start, reads the val attribute of a radar style element into an STRadarStyle through
 * STRadarStyle.fromValue. It then lets the base class handle the start event.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRadarStyle extends ElementHandlerDefault {
 
 
  public STRadarStyle val;

 
  public CTRadarStyle(int ns, ElementNames en) {
    super(ns, en);
  }

  public void setVal(STRadarStyle _val) {
    val = _val;
  }


  @Override
  public void startElement(String uri, String localName, String name, Attributes attributes)
      throws SAXException {

    String s;

    s = getValue(attributes, "val");
    // With no val attribute, the field keeps its previous value, which is null on a fresh handler.
    if (s != null) {
      setVal(STRadarStyle.fromValue(s));
    }

    super.startElement(uri, localName, name, attributes);
  }

}
