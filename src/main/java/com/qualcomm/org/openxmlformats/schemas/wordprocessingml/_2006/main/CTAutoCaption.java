/*
 * Copies the caption and name attributes of an element into string fields during startElement and
 * then defers to the base class; this class adds no child handling of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAutoCaption extends ElementHandlerDefault
{


  public String caption;
  public String name;

  public CTAutoCaption(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setCaption(String val)
  {
    caption = val;
  }

  public void setName(String val)
  {
    name = val;
  }


  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    // The two attributes are read independently, so either field may be null while the other is
    // set.
    String attrVal = getValue(atts, "caption");
    if (attrVal != null)
    {
      this.setCaption(attrVal);
    }
    attrVal = getValue(atts, "name");
    if (attrVal != null)
    {
      this.setName(attrVal);
    }
    super.startElement(uri, localName, qName, atts);
  }


}
