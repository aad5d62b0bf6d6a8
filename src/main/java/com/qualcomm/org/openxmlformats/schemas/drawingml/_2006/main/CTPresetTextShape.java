/*
 * Handles an element whose "prst" attribute becomes an STTextShapeType and whose one recognised
 * child is stored in avLst as a CTGeomGuideList. Attributes are converted in startElement before
 * the base class runs, and children are sorted afterwards in attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresetTextShape
  extends ElementHandlerDefault
{
  public CTGeomGuideList avLst;
  public STTextShapeType prst;
  
  public CTPresetTextShape(int namespaceId, ElementNames elementId)
  {
    super(namespaceId, elementId);
  }
  
  public void setAvLst(CTGeomGuideList val)
  {
    avLst = val;
  }
  
  public void setPrst(STTextShapeType val)
  {
    prst = val;
  }
  
  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    // A null value leaves prst unchanged.
    String attribute = getValue(atts, "prst");
    if (attribute != null) {
      setPrst(STTextShapeType.fromValue(attribute));
    }
    super.startElement(uri, localName, qName, atts);
  }
  
  public void attachChild(IElementHandler eh)
  {
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
      // Child elements are identified by the ordinal of their ElementNames constant
      switch (((ElementHandlerDefault)eh).elementId.ordinal())
      {
      // Matched by ElementNames ordinal in namespace 0 only; a later match replaces avLst, and all
      // other children reach super.attachChild.
      case 480: 
        setAvLst((CTGeomGuideList)eh);
        return;
      }
    }
    super.attachChild(eh);
  }
}
