/*
 * Copies the name, uri and val attributes of one element into string fields, leaving each
 * unchanged when its attribute is absent, then lets the base class process the start tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAttr extends ElementHandlerDefault
{


  public String name;
  public String uri;
  public String val;

  public CTAttr(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setName(String val)
  {
    name = val;
  }

  public void setUri(String val)
  {
    uri = val;
  }

  public void setVal(String val)
  {
    this.val = val;
  }


  /**
   * The uri parameter here is the SAX namespace URI and shadows the field; the attribute value
   * reaches the field through setUri, while super.startElement still receives the parameter.
   */
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    String attrVal = getValue(atts, "name");
    if (attrVal != null)
    {
      this.setName(attrVal);
    }
    attrVal = getValue(atts, "uri");
    if (attrVal != null)
    {
      this.setUri(attrVal);
    }
    attrVal = getValue(atts, "val");
    if (attrVal != null)
    {
      this.setVal(attrVal);
    }
    super.startElement(uri, localName, qName, atts);
  }


}
