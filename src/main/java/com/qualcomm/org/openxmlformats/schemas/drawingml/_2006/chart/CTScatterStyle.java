/*
 * When a scatter style element starts, reads its val attribute into an STScatterStyle through
 * STScatterStyle.fromValue. It then hands the start event to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTScatterStyle extends ElementHandlerDefault {
 
 
  public STScatterStyle val;

 
  public CTScatterStyle(int ns, ElementNames en) {
    super(ns, en);
  }

  public void setVal(STScatterStyle _val) {
    val = _val;
  }


  @Override
  public void startElement(String uri, String localName, String name, Attributes attributes)
      throws SAXException {

    String s;

    s = getValue(attributes, "val");
    // With no val attribute, the field keeps its previous value, which is null on a fresh handler.
    if (s != null) {
      setVal(STScatterStyle.fromValue(s));
    }

    super.startElement(uri, localName, name, attributes);
  }

}
