/*
 * Reads the val attribute of its element as a Boolean through getBoolean and stores it before the
 * base handler runs. val stays null when the attribute is missing, so absent differs from false.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOrgChart extends ElementHandlerDefault {
  public CTOrgChart(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public Boolean val;

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal = getValue(atts, "val");
    if (attrVal != null) {
      setVal(getBoolean(attrVal));
    }
    super.startElement(uri, localName, qName, atts);
  }

  public void setVal(Boolean val) {
    this.val = val;
  }

}
