/*
 * Gathers the sparkline children of one group. attachChild appends each matching child handler to
 * a list in arrival order, and every other child goes to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for CT_Sparklines complex type.
 */
public class CTSparklines extends ElementHandlerDefault {

  /**
   * Null until the first sparkline child arrives, so an element with no such children leaves it
   * null rather than an empty list.
   */
  public List<CTSparkline> sparkline;

  public CTSparklines( final int  namespaceId,
                       final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  public void setSparkline (final CTSparkline val)
  {
    if (sparkline == null)
      sparkline = new ArrayList<CTSparkline>();
    sparkline.add(val);
  }

  @Override
  public void attachChild( final IElementHandler eh )
  {
    // <elements>
    if ( ((ElementHandlerDefault)eh).namespaceId == 60 )
    {
      switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
      {
        case 2374: // sparkline
          // Duplicates are kept; each attached handler adds one entry.
          setSparkline((CTSparkline)eh);
          return;
        default:
          break;
      }
    }

    // delegate all the other sets to base class
    super.attachChild(eh);
  }
  
}
