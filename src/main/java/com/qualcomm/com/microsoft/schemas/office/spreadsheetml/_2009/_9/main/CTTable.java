/*
 * Records the two optional text attributes of a table element when startElement runs, then passes
 * the event on to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_Table complex type.
 */
public class CTTable extends ElementHandlerDefault {

  /**
   * Both strings are stored exactly as getValue returns them, with no conversion, and stay null
   * when absent.
   */
  public String altText;
  public String altTextSummary;

  public CTTable( final int  namespaceId,
                  final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  public void setAltText (final String val) { this.altText = val; }
  public void setAltTextSummary (final String val) { this.altTextSummary = val; }

  /**
   * Each attribute is checked on its own, so one may be present without the other.
   */
  @Override
  public void startElement( final String uri, 
                            final String localName, 
                            final String qName, 
                            final Attributes atts ) throws SAXException
  {
    String attrVal;

    if ( null != (attrVal = getValue(atts, "altText")) )
      setAltText(attrVal);

    if ( null != (attrVal = getValue(atts, "altTextSummary")) )
      setAltTextSummary(attrVal);

    super.startElement(uri, localName, qName, atts);
  }

}
