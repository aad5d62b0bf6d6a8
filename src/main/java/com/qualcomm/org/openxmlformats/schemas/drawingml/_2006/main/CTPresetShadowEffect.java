/*
 * Handles an element with three attributes, "dir", "dist" and "prst", plus up to six color
 * children, each kind stored in its own field. startElement parses the attributes into an Integer,
 * a Long and an STPresetShadowVal before passing the element to the base class. attachChild later
 * sorts each namespace-0 child by its ElementNames ordinal into the matching color field, and
 * anything else goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresetShadowEffect
  extends ElementHandlerDefault
{
  public CTHslColor hslClr;
  public CTPresetColor prstClr;
  public CTSchemeColor schemeClr;
  public CTScRgbColor scrgbClr;
  public CTSRgbColor srgbClr;
  public CTSystemColor sysClr;
  /**
   * Boxed types let null mean the attribute was never set.
   */
  public Integer dir;
  public Long dist;
  public STPresetShadowVal prst;
  
  public CTPresetShadowEffect(int namespaceId, ElementNames elementId)
  {
    super(namespaceId, elementId);
  }
  
  public void setHslClr(CTHslColor val)
  {
    hslClr = val;
  }
  
  public void setPrstClr(CTPresetColor val)
  {
    prstClr = val;
  }
  
  public void setSchemeClr(CTSchemeColor val)
  {
    schemeClr = val;
  }
  
  public void setScrgbClr(CTScRgbColor val)
  {
    scrgbClr = val;
  }
  
  public void setSrgbClr(CTSRgbColor val)
  {
    srgbClr = val;
  }
  
  public void setSysClr(CTSystemColor val)
  {
    sysClr = val;
  }
  
  public void setDir(Integer val)
  {
    dir = val;
  }
  
  public void setDist(Long val)
  {
    dist = val;
  }
  
  public void setPrst(STPresetShadowVal val)
  {
    prst = val;
  }
  
  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    // Each attribute is checked on its own: a null value skips only that one, so any subset of the
    // three may end up set.
    String attribute = getValue(atts, "dir");
    if (attribute != null) {
      setDir(getInteger(attribute));
    }
    attribute = getValue(atts, "dist");
    if (attribute != null) {
      setDist(getLong(attribute));
    }
    attribute = getValue(atts, "prst");
    if (attribute != null) {
      setPrst(STPresetShadowVal.fromValue(attribute));
    }
    super.startElement(uri, localName, qName, atts);
  }
  
  public void attachChild(IElementHandler eh)
  {
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
      // Child elements are identified by the ordinal of their ElementNames constant
      switch (((ElementHandlerDefault)eh).elementId.ordinal())
      {
      // The color fields are not mutually exclusive, so several can be set at once, and a second
      // child of the same kind overwrites the first; each cast must match the handler built for
      // that ordinal or a ClassCastException follows.
      case 1423: 
        setHslClr((CTHslColor)eh);
        return;
      case 2010: 
        setPrstClr((CTPresetColor)eh);
        return;
      case 2202: 
        setSchemeClr((CTSchemeColor)eh);
        return;
      case 2204: 
        setScrgbClr((CTScRgbColor)eh);
        return;
      case 2392: 
        setSrgbClr((CTSRgbColor)eh);
        return;
      case 2487: 
        setSysClr((CTSystemColor)eh);
        return;
      }
    }
    super.attachChild(eh);
  }
}
