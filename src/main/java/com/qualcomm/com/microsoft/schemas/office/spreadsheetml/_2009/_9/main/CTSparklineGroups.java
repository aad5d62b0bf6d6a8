package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for CT_SparklineGroups complex type.
 */
public class CTSparklineGroups extends ElementHandlerDefault
{
  // Elements
  public List<CTSparklineGroup> sparklineGroup;

  public CTSparklineGroups( final int  namespaceId,
                            final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  // interface for setting the extracted values from the xml
  public void setSparklineGroup (final CTSparklineGroup val)
  {
    if (sparklineGroup == null)
      sparklineGroup = new ArrayList<CTSparklineGroup>();
    // Groups are kept in document order, and duplicates are all added.
    sparklineGroup.add(val);
  }

  @Override
  public void attachChild( final IElementHandler eh )
  {
    // <elements>
    if ( ((ElementHandlerDefault)eh).namespaceId == 60 )
    {
      switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
      {
        // Only this ordinal in namespace 60 is gathered; other children go to the base class.
        case 2375: // sparklineGroup
          setSparklineGroup((CTSparklineGroup)eh);
          return;
        default:
          break;
      }
    }

    // delegate all the other sets to base class
    super.attachChild(eh);
  }

}
