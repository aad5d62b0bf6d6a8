package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for CT_TupleSetHeaders complex type.
 */
public class CTTupleSetHeaders extends ElementHandlerDefault {

  // Elements
  public List<CTTupleSetHeader> header;

  public CTTupleSetHeaders( final int  namespaceId,
                            final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  // interface for setting the extracted values from the xml
  public void setHeader (final CTTupleSetHeader val) 
  {
    if (header == null)
      header = new ArrayList<CTTupleSetHeader>();
    header.add(val);
  }
  
  @Override
  public void attachChild( final IElementHandler eh )
  {
    // <elements>
    if ( ((ElementHandlerDefault)eh).namespaceId == 60 )
    {
      switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
      {
        // Headers are added in document order; anything else goes to the base class.
        case 1383: // header
          setHeader((CTTupleSetHeader)eh);
          return;
        default:
          break;
      }
    }

    // delegate all the other sets to base class
    super.attachChild(eh);
  }

}
