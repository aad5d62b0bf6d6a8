/*
 * Holds an element's id attribute and one properties child. startElement copies id before handing
 * control to the base class. attachChild keeps a namespace-35 child with ordinal 403 as altChunkPr
 * and passes every other child to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAltChunk extends ElementHandlerDefault
{


  public CTAltChunkPr altChunkPr;
  public String id;

  public CTAltChunk(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setAltChunkPr(CTAltChunkPr val)
  {
    altChunkPr = val;
  }

  public void setId(String val)
  {
    id = val;
  }


  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    // Without an id attribute the field keeps its prior value, null on a new handler.
    String attrVal = getValue(atts, "id");
    if (attrVal != null)
    {
      this.setId(attrVal);
    }
    super.startElement(uri, localName, qName, atts);
  }


  public void attachChild(IElementHandler eh)
  {
    boolean processed = false;
    if (((ElementHandlerDefault) eh).namespaceId == 35)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        case 403:
          // A repeated child with this ordinal overwrites the earlier one; a handler of another
          // type at this ordinal makes the cast throw ClassCastException.
          this.setAltChunkPr((CTAltChunkPr) eh);
          processed = true;
          break;

      }
    }
    if (!processed)
      super.attachChild(eh);
  }
}
