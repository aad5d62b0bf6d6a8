/*
 * Captures the two name attributes of one header entry in startElement as raw strings, then hands
 * the event to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_TupleSetHeader complex type.
 */
public class CTTupleSetHeader extends ElementHandlerDefault {

  /**
   * Each stays null when its attribute is absent; no trimming or validation is applied before
   * storing.
   */
  public String hierarchyName;
  public String uniqueName;

  public CTTupleSetHeader( final int  namespaceId,
                           final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  public void setHierarchyName (final String val) { this.hierarchyName = val; }
  public void setUniqueName (final String val) { this.uniqueName = val; }

  @Override
  public void startElement( final String uri, 
                            final String localName, 
                            final String qName, 
                            final Attributes atts ) throws SAXException
  {
    String attrVal;

    // The two checks are independent, so a header may carry one name without the other.
    if ( null != (attrVal = getValue(atts, "hierarchyName")) )
      setHierarchyName(attrVal);

    if ( null != (attrVal = getValue(atts, "uniqueName")) )
      setUniqueName(attrVal);

    super.startElement(uri, localName, qName, atts);
  }

}
