/*
 * Reads the three attributes of one slicer cache item in startElement, stores them, then defers to
 * the base class. attachChild is not overridden, so any child goes to the base handling.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_TabularSlicerCacheItem complex type.
 */
public class CTTabularSlicerCacheItem extends ElementHandlerDefault {

  // Attributes
  public Boolean nd;
  /**
   * nd and s stay null when absent. x is a primitive long left at 0, so a missing x reads the same
   * as an x equal to 0.
   */
  public Boolean s;
  public long x;

  public CTTabularSlicerCacheItem( final int  namespaceId,
                                   final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  public void setNd (final Boolean val) { this.nd = val; }
  public void setS (final Boolean val) { this.s = val; }
  public void setX (final long val) { this.x = val; }

  @Override
  public void startElement( final String uri, 
                            final String localName, 
                            final String qName, 
                            final Attributes atts ) throws SAXException
  {
    String attrVal;

    if ( null != (attrVal = getValue(atts, "nd")) )
      setNd(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "s")) )
      setS(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "x")) )
      setX(getlong(attrVal));

    // Delegates with the same arguments after the fields are set.
    super.startElement(uri, localName, qName, atts);
  }

}
