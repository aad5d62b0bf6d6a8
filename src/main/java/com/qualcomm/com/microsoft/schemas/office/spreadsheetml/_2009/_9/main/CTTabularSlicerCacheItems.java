package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_TabularSlicerCacheItems complex type.
 */
public class CTTabularSlicerCacheItems extends ElementHandlerDefault {

  // Elements
  public List<CTTabularSlicerCacheItem> i;
  // Attributes
  public Long count;

  public CTTabularSlicerCacheItems( final int  namespaceId,
                                    final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  // interface for setting the extracted values from the xml
  public void setI (final CTTabularSlicerCacheItem val) 
  {
    if (i == null)
      i = new ArrayList<CTTabularSlicerCacheItem>();
    i.add(val);
  }

  public void setCount (final Long val) 
  { 
    this.count = val; 
  }

  @Override
  public void startElement( final String uri, 
                            final String localName, 
                            final String qName, 
                            final Attributes atts ) throws SAXException
  {
    String attrVal;

    // count is only stored and never compared with the number of items gathered, so the two may
    // differ.
    if ( null != (attrVal = getValue(atts, "count")) )
      setCount(getLong(attrVal));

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
        case 1431: // i
          setI((CTTabularSlicerCacheItem)eh);
          return;
        default:
          break;
      }
    }

    // delegate all the other sets to base class
    super.attachChild(eh);
  }

  // interface for creating a new child element which then will be attached afterwards
  @Override
  public IElementHandler createChild( final int  namespaceId,
                                      final ElementNames elementId )
  {
    IElementHandler child = null;
    if ( namespaceId == 60 )
    {
      switch ( elementId.ordinal() )
      {
        case 1431: // i
          // The child is always built with namespace 60, the same value attachChild tests for.
          child = new CTTabularSlicerCacheItem(60, elementId);
          break;
        default:
          break;
      }
    }

    // A null child means this id is not handled here, so the base class builds it.
    if ( child != null )
      return child;
    
    // delegate all the other creations to base class
    return super.createChild(namespaceId, elementId);
  }

}
