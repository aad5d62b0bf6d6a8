package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for CT_TupleItems complex type.
 */
public class CTTupleItems extends ElementHandlerDefault {

  // Elements
  public List<String> tupleItem;

  public CTTupleItems( final int  namespaceId,
                       final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  // interface for setting the extracted values from the xml
  public void setTupleItem (final String val) 
  {
    if (tupleItem == null)
      tupleItem = new ArrayList<String>();
    // The list is created on the first item and keeps document order, duplicates included.
    tupleItem.add(val);
  }
  
  @Override
  public void attachChild( final IElementHandler eh )
  {
    // <elements>
    if ( ((ElementHandlerDefault)eh).namespaceId == 60 )
    {
      switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
      {
        // This ordinal has no name label; only children with this id in namespace 60 become
        // strings.
        case 2679:
          setTupleItem(((ElementHandlerDefault)eh).getCDATA());
          return;
        default:
          break;
      }
    }

    // delegate all the other sets to base class
    super.attachChild(eh);
  }

}
