/*
 * Reads the single val attribute of its element as an STHierBranchStyle through fromValue, before
 * the element goes on to the base handler. val stays null when the attribute is absent.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHierBranchStyle extends ElementHandlerDefault {
  public CTHierBranchStyle(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public STHierBranchStyle val;

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal = getValue(atts, "val");
    if (attrVal != null) {
      setVal(STHierBranchStyle.fromValue(attrVal));
    }
    super.startElement(uri, localName, qName, atts);
  }

  public void setVal(STHierBranchStyle val) {
    this.val = val;
  }

}
