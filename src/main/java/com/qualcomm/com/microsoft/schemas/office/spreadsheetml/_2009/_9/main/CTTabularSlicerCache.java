/*
 * Builds a slicer-cache description for tabular data during parsing. startElement converts five
 * optional attributes into fields. attachChild keeps the items and extension-list child handlers
 * when their namespace id and element ordinal match one of the cases. Everything unmatched falls
 * back to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_TabularSlicerCache complex type.
 */
public class CTTabularSlicerCache extends ElementHandlerDefault  {

  // Elements
  public CTTabularSlicerCacheItems items;
  /**
   * Stores the child handler itself; a later child with the same id replaces it.
   */
  public CTExtensionList extLst;
  // Attributes
  public long pivotCacheId;
  /**
   * These boxed fields stay null when their attribute is absent. pivotCacheId, by contrast, is a
   * primitive long and reads 0 when missing.
   */
  public STSlicerCacheCrossFilter crossFilter;
  public Boolean customListSort;
  public Boolean showMissing;
  public STTabularSlicerCacheSortOrder sortOrder;

  public CTTabularSlicerCache( final int  namespaceId,
                               final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  public void setExtLst (final CTExtensionList val) { this.extLst = val; }
  public void setItems (final CTTabularSlicerCacheItems val) { this.items = val; }

  public void setCrossFilter (final STSlicerCacheCrossFilter val) { this.crossFilter = val; }
  public void setCustomListSort (final Boolean val) { this.customListSort = val; }
  public void setPivotCacheId (final long val) { this.pivotCacheId = val; }
  public void setShowMissing (final Boolean val) { this.showMissing = val; }
  public void setSortOrder (final STTabularSlicerCacheSortOrder val) { this.sortOrder = val; }

  @Override
  public void startElement( final String uri, 
                            final String localName, 
                            final String qName, 
                            final Attributes atts ) throws SAXException
  {
    String attrVal;

    if ( null != (attrVal = getValue(atts, "crossFilter")) )
      setCrossFilter(STSlicerCacheCrossFilter.fromValue(attrVal));

    if ( null != (attrVal = getValue(atts, "customListSort")) )
      setCustomListSort(getBoolean(attrVal));

    // getlong feeds a primitive setter, so an absent pivotCacheId cannot be told apart from an
    // explicit value of 0.
    if ( null != (attrVal = getValue(atts, "pivotCacheId")) )
      setPivotCacheId(getlong(attrVal));

    if ( null != (attrVal = getValue(atts, "showMissing")) )
      setShowMissing(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "sortOrder")) )
      setSortOrder(STTabularSlicerCacheSortOrder.fromValue(attrVal));

    super.startElement(uri, localName, qName, atts);
  }

  // interface for attaching the SubElements:
  @Override
  public void attachChild( final IElementHandler eh )
  {
    // <elements>
    if ( ((ElementHandlerDefault)eh).namespaceId == 60 )
    {
      // Dispatch depends on ElementNames ordinal positions, so the case values hold only while the
      // enum order is unchanged.
      switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
      {
        case 1492: // items
          setItems((CTTabularSlicerCacheItems)eh);
          return;
        case 1170:        // Extension List
          // The cast requires the child to be a CTExtensionList; any other type with this id
          // throws ClassCastException.
          setExtLst((CTExtensionList) eh);
          return;
        default:
          break;
      }
    }

    // delegate all the other sets to base class
    super.attachChild(eh);
  }

}
