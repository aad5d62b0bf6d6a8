/*
 * Assembles one tuple set during a parse. startElement stores the optional column and row counts
 * as boxed Longs. attachChild keeps the headers and rows child handlers that match namespace id 60
 * and the listed element ordinals. Unmatched children are delegated to the superclass, and the
 * base's own start handling runs after the counts are stored.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_TupleSet complex type.
 */
public class CTTupleSet extends ElementHandlerDefault {

  public CTTupleSetHeaders headers;
  public CTTupleSetRows rows;
  /**
   * The counts come from attributes only and are never checked against the number of headers or
   * rows actually attached.
   */
  public Long columnCount;
  public Long rowCount;

  public CTTupleSet(final int namespaceId, final ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public void setHeaders(final CTTupleSetHeaders value) { this.headers = value; }
  public void setRows(final CTTupleSetRows value) { this.rows = value; }
  public void setColumnCount (final Long val) { this.columnCount = val; }
  public void setRowCount (final Long val) { this.rowCount = val; }

  @Override
  public void startElement( final String uri, 
                            final String localName, 
                            final String qName, 
                            final Attributes atts ) throws SAXException
  {
    String attrVal;

    if ( null != (attrVal = getValue(atts, "columnCount")) )
      setColumnCount(getLong(attrVal));

    if ( null != (attrVal = getValue(atts, "rowCount")) )
      setRowCount(getLong(attrVal));

    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild( final IElementHandler eh )
  {
    // <elements>
    if ( ((ElementHandlerDefault)eh).namespaceId == 60 )
    {
      switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
      {
        case 1387: // headers
          // The cast assumes the handler created for this id is a CTTupleSetHeaders, whose own
          // list collects each header. A repeated headers child replaces the earlier one.
          setHeaders((CTTupleSetHeaders)eh);
          return;
        case 2150: // rows
          setRows((CTTupleSetRows)eh);
          return;
        default:
          break;
      }
    }

    // delegate all the other sets to base class
    super.attachChild(eh);
  }

}
